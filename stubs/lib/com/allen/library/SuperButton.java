// Stand-in for allen's SuperButton: a button whose background shape (type, fill, stroke, corners) is set in code.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private int shapeType = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornersRadius;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        // attrs go only to the button's own constructor, so XML shape attributes are never read
        // and nothing is drawn until the setters and setUseShape run in code, unlike the library,
        // which builds the shape from those attributes.
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperButton setShapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public SuperButton setShapeStrokeWidth(int widthDp) {
        strokeWidth = widthDp;
        return this;
    }

    public SuperButton setShapeCornersRadius(float radiusDp) {
        cornersRadius = radiusDp;
        return this;
    }

    public void setUseShape() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(shapeType);
        shape.setColor(solidColor);
        shape.setStroke((int) (strokeWidth * density), strokeColor);
        shape.setCornerRadius(cornersRadius * density);
        setBackground(shape);
    }
}
