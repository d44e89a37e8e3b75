package ca.zalvorio.makeshift.exchange.mine;

/**
 * One of the user's own posts (extra "advertisement id"), under the name the notifications open it
 * by: the same day screen as the My posts tab opens, with its bids to accept and the remove button.
 */
public class MyPostsDetailActivity extends ExchangeShiftsAcceptDayActivity {
}
