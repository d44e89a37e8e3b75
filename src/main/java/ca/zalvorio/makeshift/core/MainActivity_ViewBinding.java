/*
 * Fills MainActivity's mToolbar, mNavView and mDrawerLayout with the results of Utils.b for the
 * toolbar, nav_view and drawer_layout ids of the source view, and sets all three back to null on
 * unbind.
 */
package ca.zalvorio.makeshift.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {

  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNavView = Utils.b(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
    target.mDrawerLayout = Utils.b(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls the held target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNavView = null;
    target.mDrawerLayout = null;
  }
}
