/*
 * Swaps the parent's height constraint in onMeasure for an AT_MOST limit of MAX_VALUE >> 2.
 * GridView answers that by sizing itself to all its rows instead of to the viewport. The width
 * spec passes through unchanged.
 */
package cn.bridarex.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures to the full height of all its rows, so it can sit inside a ScrollView.
 */
public class GridViewHomeListForScallView extends GridView {

    public GridViewHomeListForScallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the largest size is MAX_VALUE >> 2.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
