/*
 * Carries one public, mutable boolean, isPlaying, given at construction.
 */
package com.zaltavia.one.store.entity;

//是否正在播放
public class PlayEvent {
    /**
     * The false initializer is always replaced, since the only constructor assigns it.
     */
    public boolean isPlaying = false;

    public PlayEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
