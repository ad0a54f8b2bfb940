/*
 * Gives a RecyclerView grid even gaps. The first row gets no top inset and later rows get spacing
 * above them. Each column's left and right insets are chosen so the outer edges stay flush and
 * neighbouring cells end up spacing pixels apart.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public boolean wasFirstColumn = false;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

     @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // space is about spacing*(spanCount-1)/spanCount, the width each cell gives up so all
        // cells stay equal. With width 1080, 3 spans and spacing 30 it is 360 - 340 = 20, so the
        // three columns get right 20, left and right 10, and left 20, and every gap is 30.
        // spanCount must not be 0, since the integer division would throw.
        int space = parent.getWidth() / spanCount - (int)(((float) parent.getWidth() - (float) spacing * (spanCount - 1)) / spanCount);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        if(position < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        //left column
        if(position % spanCount == 0) {
            outRect.left = 0;
            outRect.right = space;
            wasFirstColumn = true;

        //right column
        } else if((position + 1) % spanCount == 0) {
            wasFirstColumn = false;
            outRect.right = 0;
            outRect.left = space;

        //middle column
        } else if(position % spanCount == 1) {
            wasFirstColumn = false;
            outRect.left = spacing - space;

            if((position + 2) % spanCount == 0) {
                outRect.right = spacing - space;
            } else {
                outRect.right = spacing / 2;
            }

        } else {
            if((position + 2) % spanCount == 0) {
                wasFirstColumn = false;
                outRect.left = spacing / 2;
                outRect.right = spacing - space;
            } else {
                wasFirstColumn = false;
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }
        outRect.bottom = 0;
    }
}
