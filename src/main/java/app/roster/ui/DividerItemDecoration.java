/*
 * Draws the theme's list divider drawable after each visible RecyclerView child and reserves room
 * for it: below items in vertical lists and to their right in horizontal ones. An optional filter
 * decides, by adapter position, which children get a drawn divider. getItemOffsets still reserves
 * the space for every item. The insets affect only the dividers drawn in vertical lists.
 */
package app.roster.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Reads android's listDivider attribute from the context's theme.
   */
  private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

  private Drawable divider;

  private int orientation;
  private int insetLeft = 0, insetRight = 0, insetBottom = 0, insetTop =0;
  private DividerFilter filter;

  /**
   * Default divider will be used
   */
  public DividerItemDecoration(Context context, int orientation, DividerFilter filter) {
    // The drawable is taken out before the TypedArray is recycled; reading it after recycle would
    // not be allowed.
    final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
    divider = styledAttributes.getDrawable(0);
    styledAttributes.recycle();
    setOrientation(orientation);
    this.filter = filter;
  }

  public void setOrientation(int orientation) {
    // Anything other than the two RecyclerView orientation constants is rejected, and that
    // includes a bad value passed to the constructor.
    if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
      throw new IllegalArgumentException("invalid orientation");
    }
    this.orientation = orientation;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // A vertical list gets horizontal lines between its rows; a horizontal list gets vertical
    // lines between its columns.
    if (orientation == RecyclerView.VERTICAL) {
      drawHorizontalDividers(c, parent);
    } else {
      drawVerticalDividers(c, parent);
    }
  }

  public void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
    final int top = parent.getPaddingTop();
    final int bottom = parent.getHeight() - parent.getPaddingBottom();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);

      // With a filter set, children without an adapter position are skipped, as are positions the
      // filter rejects; without a filter every child gets a divider.
      if (filter != null) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || !filter.accepts(position)) {
          continue;
        }
      }

      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Adding the child's translation lets the divider follow items that are being animated
      // sideways.
      final int left = child.getRight() + params.rightMargin
          + Math.round(child.getTranslationX());
      final int right = left + divider.getIntrinsicHeight();
      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }
  }

  public void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);

      if (filter != null) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || !filter.accepts(position)) {
          continue;
        }
      }

      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Example: a child with bottom 200, bottom margin 8 and no translation with a divider 2 high
      // gives top 208 and bottom 210, and each edge is then pulled inward by its inset.
      final int top = child.getBottom() + params.bottomMargin +
          Math.round(child.getTranslationY());
      final int bottom = top + divider.getIntrinsicHeight();
      divider.setBounds(left + insetLeft, top + insetTop, right - insetRight, bottom - insetBottom);
      divider.draw(canvas);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (orientation == RecyclerView.VERTICAL) {
      outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
  }

  /**
   * Insets are in pixels and are used only when dividers are drawn for a vertical list.
   */
  public void setInsets(int insetLeft, int insetTop, int insetRight, int insetBottom) {
    this.insetLeft = insetLeft;
    this.insetTop = insetTop;
    this.insetRight = insetRight;
    this.insetBottom = insetBottom;
  }

  /**
   * Return true for adapter positions that should get a drawn divider.
   */
  public interface DividerFilter {
    boolean accepts(int position);
  }
}
