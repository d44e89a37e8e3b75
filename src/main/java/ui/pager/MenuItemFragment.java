/*
 * Shows one MenuItemInfo as a centred vertical column built in code: an optional image, then the
 * title and the subtitle in white. The item travels in the arguments bundle under ARG_ITEM, so
 * newInstance is the way to create this fragment.
 */
package ui.pager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of the coach overlay: the item's icon (its position holds a drawable id), title and
 * subtitle.
 */
public class MenuItemFragment extends Fragment {
   private static final String ARG_ITEM = "menu_item_info";

   /**
    * The fragment manager keeps the arguments and hands them back when it recreates the fragment,
    * so the item survives recreation.
    */
   public static MenuItemFragment newInstance(MenuItemInfo item) {
      MenuItemFragment fragment = new MenuItemFragment();
      Bundle args = new Bundle();
      args.putParcelable(ARG_ITEM, item);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      MenuItemInfo item = getArguments().getParcelable(ARG_ITEM);

      LinearLayout layout = new LinearLayout(getContext());
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setGravity(Gravity.CENTER);

      ImageView icon = new ImageView(getContext());
      // A position of 0 leaves the image view empty, since 0 is never a resource id.
      if (item.getPosition() != 0) {
         icon.setImageResource(item.getPosition());
      }
      layout.addView(icon);

      TextView title = new TextView(getContext());
      title.setTextColor(Color.WHITE);
      title.setText(item.getTitle());
      layout.addView(title);

      TextView subtitle = new TextView(getContext());
      subtitle.setTextColor(Color.WHITE);
      subtitle.setText(item.getSubtitle());
      layout.addView(subtitle);

      return layout;
   }
}
