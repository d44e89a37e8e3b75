/*
 * Sets ExchangePostsBaseFragment's list view and four empty-state fields from the source view
 * using ButterKnife's Utils.findRequiredViewAsType. That call throws if an id is missing or its
 * view has another type. unbind sets all five fields back to null.
 */
package ca.zalvorio.makeshift.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class ExchangePostsBaseFragment_ViewBinding implements Unbinder {

  private ExchangePostsBaseFragment target;

  public ExchangePostsBaseFragment_ViewBinding(ExchangePostsBaseFragment target, View source) {
    this.target = target;

    // All five ids must be present in the source view with these types, or construction fails on
    // the first one missing.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.exchange_layout_list_fragment_listview, "field 'mListView'", ListView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", LinearLayout.class);
    target.mNoItemsTextView = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mNoItemsTextView'", TextView.class);
    target.mEmptyActionMessage = Utils.findRequiredViewAsType(source, R.id.empty_action_message, "field 'mEmptyActionMessage'", TextView.class);
    target.mEmptyActionButton = Utils.findRequiredViewAsType(source, R.id.empty_action_button, "field 'mEmptyActionButton'", Button.class);
  }

  @Override
  public void unbind() {
    ExchangePostsBaseFragment target = this.target;
    // The first unbind clears the target, so calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyContainer = null;
    target.mNoItemsTextView = null;
    target.mEmptyActionMessage = null;
    target.mEmptyActionButton = null;
  }
}
