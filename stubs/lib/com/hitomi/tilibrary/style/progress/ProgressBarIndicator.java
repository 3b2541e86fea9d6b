// Stand-in for transferee: selects a spinner behind each image while it loads in the image viewer.
package com.hitomi.tilibrary.style.progress;

/**
 * The class is empty here, and the stub Transferee only checks whether one is set; transferee's
 * indicator shows the loading progress itself.
 */
public class ProgressBarIndicator {
}
