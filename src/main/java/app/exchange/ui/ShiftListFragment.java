/*
 * Gives the exchange tabs one holder, Views, for the list, the empty-state text and the create
 * container and button that ExchangePostsBaseFragment binds. The holder is filled only once the
 * base class has built the layout, so binding and views are null until onCreateView returns.
 * showEmptyView and showEmptyState both pass straight to the base class's setEmptyVisible.
 */
package app.exchange.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ca.zalvorio.makeshift.exchange.ExchangePostsBaseFragment;

/**
 * Base of the exchange tabs: the shared list layout of ExchangePostsBaseFragment, with its views
 * under the names the tabs use.
 */
public abstract class ShiftListFragment extends ExchangePostsBaseFragment {

  /**
   * The list, the empty-state text and the create container and button of the list layout.
   */
  public static class Views {
    public ListView listView;
    public TextView emptyText;
    public LinearLayout createContainer;
    public Button createButton;
  }

  protected Views binding;
  protected Views views;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base call runs first so the fields copied below are read after the base class has set up
    // its layout.
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    // Both names refer to the same holder, filled from the views bound by the base class.
    binding = new Views();
    binding.listView = mListView;
    binding.emptyText = mNoItemsTextView;
    binding.createContainer = mEmptyContainer;
    binding.createButton = mEmptyActionButton;
    views = binding;

    return rootView;
  }

  /**
   * Both method names lead to the same setEmptyVisible call, so either can be used.
   */
  protected void showEmptyView(boolean empty) {
    setEmptyVisible(empty);
  }

  protected void showEmptyState(boolean empty) {
    setEmptyVisible(empty);
  }
}
