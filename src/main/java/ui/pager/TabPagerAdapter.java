/*
 * Pager adapter that builds one MenuItemFragment per MenuItemInfo when setItems is called and
 * serves them by position. Until setItems runs, getCount is zero and getItem returns null.
 */
package ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class TabPagerAdapter extends FragmentPagerAdapter {
   ArrayList items = new ArrayList();
   ArrayList fragments = null;

   public TabPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   @Override
   public Fragment getItem(int position) {
      return this.fragments == null ? null : (Fragment)this.fragments.get(position);
   }

   public void setItems(ArrayList items) {
      this.items = items;
      // Replacing items also rebuilds fragments, so the two lists always have the same length.
      this.fragments = new ArrayList(items.size());
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         MenuItemInfo item = (MenuItemInfo)iterator.next();
         this.fragments.add(MenuItemFragment.newInstance(item));
      }

   }
}
