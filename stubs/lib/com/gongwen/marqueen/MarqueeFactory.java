// Stand-in for the gongwen marqueen MarqueeFactory: turns each data item into the view a MarqueeView shows in turn.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    private final List<T> views = new ArrayList<>();

    /**
     * The context is ignored in this stub; the marqueen factory keeps it so that subclasses can
     * build their item views.
     */
    public MarqueeFactory(Context context) {
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        views.clear();
        for (E data : datas) {
            views.add(generateMarqueeItemView(data));
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }
}
