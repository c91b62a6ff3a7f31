package com.veldara.photo.editor.Sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sticker on the canvas: its main view inside a border, with a handle on the bottom right
 * corner. Dragging the sticker moves it; dragging the handle resizes it. The border and the handle
 * are its control items.
 */
public abstract class StickerView<V extends View> extends FrameLayout {

    private static final int SIZE_DP = 160;
    private static final int MIN_SIZE_DP = 48;
    private static final int HANDLE_DP = 24;
    private static final int CONTROL_COLOR = Color.rgb(33, 150, 243);

    protected final V mainView;
    private final View border;
    private final View handle;
    private final int minSize;
    private float lastX, lastY;

    protected StickerView(Context context, V mainView) {
        super(context);
        this.mainView = mainView;
        float density = getResources().getDisplayMetrics().density;
        int handleSize = (int) (HANDLE_DP * density);
        minSize = (int) (MIN_SIZE_DP * density);
        setLayoutParams(new FrameLayout.LayoutParams((int) (SIZE_DP * density), (int) (SIZE_DP * density)));

        // The main view and the border leave half a handle free on each side for the handle.
        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inner.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(mainView, inner);

        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * density), CONTROL_COLOR);
        border = new View(context);
        border.setBackground(frame);
        addView(border, inner);

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(CONTROL_COLOR);
        handle = new View(context);
        handle.setBackground(dot);
        addView(handle, new LayoutParams(handleSize, handleSize, Gravity.BOTTOM | Gravity.END));

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return drag(event, false);
            }
        });
        handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return drag(event, true);
            }
        });
    }

    /**
     * Moves the sticker, or resizes it for a drag on the handle, by the finger's way since its
     * last event.
     */
    private boolean drag(MotionEvent event, boolean resize) {
        float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (resize) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = Math.max(minSize, (int) (getWidth() + dx));
                params.height = Math.max(minSize, (int) (getHeight() + dy));
                setLayoutParams(params);
            } else {
                setX(getX() + dx);
                setY(getY() + dy);
            }
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /**
     * Hides the border and the handle, as for a save, or shows them again.
     */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        border.setVisibility(visibility);
        handle.setVisibility(visibility);
    }
}
