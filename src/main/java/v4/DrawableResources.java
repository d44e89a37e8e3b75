/*
 * Maps 27 drawable slots to resource ids: slots 1 to 25 each have a dark and a light field, and
 * every dark field holds the same id as its light partner. Several slots reuse one image. Editing
 * a field here changes only that slot, while replacing a drawable file changes every slot that
 * names it.
 */
package v4;

import ca.zalvorio.makeshift.R;

/**
 * The drawables behind the theme's 27 slots (DrawableIds). The app ships one set of images, so the
 * dark and light sets name the same drawables.
 */
public final class DrawableResources {
    /**
     * The two fields of a pair are separate constants, so changing one leaves the other as it is.
     */
    public static final int darkDrawable1 = R.drawable.ic_person_gray_font; // user icon
    public static final int lightDrawable1 = R.drawable.ic_person_gray_font;
    public static final int darkDrawable2 = R.drawable.ic_calendar_white; // my shifts icon
    public static final int lightDrawable2 = R.drawable.ic_calendar_white;
    public static final int darkDrawable3 = R.drawable.ic_compare_arrows_48dp; // exchanges icon
    public static final int lightDrawable3 = R.drawable.ic_compare_arrows_48dp;
    public static final int darkDrawable4 = R.drawable.ic_chatbot_48dp; // ZenvaVan (chat bot) icon
    public static final int lightDrawable4 = R.drawable.ic_chatbot_48dp;
    public static final int darkDrawable5 = R.drawable.ic_notifications_48dp; // notification icon
    public static final int lightDrawable5 = R.drawable.ic_notifications_48dp;
    public static final int darkDrawable6 = R.drawable.ic_view_day_white_24dp; // empty state card
    public static final int lightDrawable6 = R.drawable.ic_view_day_white_24dp;
    public static final int darkDrawable7 = R.drawable.warning_icon; // error state card
    public static final int lightDrawable7 = R.drawable.warning_icon;
    /**
     * Slots 1, 8, 12 and 13 all name ic_person_gray_font.
     */
    public static final int darkDrawable8 = R.drawable.ic_person_gray_font; // QualeMex user
    public static final int lightDrawable8 = R.drawable.ic_person_gray_font;
    public static final int darkDrawable9 = R.drawable.ic_timeclock_white; // QualeMex time
    public static final int lightDrawable9 = R.drawable.ic_timeclock_white;
    /**
     * Slots 10 and 14 share location_indicator, and slots 11 and 16 share ic_dashboard_white.
     */
    public static final int darkDrawable10 = R.drawable.location_indicator; // QualeMex location
    public static final int lightDrawable10 = R.drawable.location_indicator;
    public static final int darkDrawable11 = R.drawable.ic_dashboard_white; // QualeMex department
    public static final int lightDrawable11 = R.drawable.ic_dashboard_white;
    public static final int darkDrawable12 = R.drawable.ic_person_gray_font; // expanded card user
    public static final int lightDrawable12 = R.drawable.ic_person_gray_font;
    public static final int darkDrawable13 = R.drawable.ic_person_gray_font; // expanded card working with
    public static final int lightDrawable13 = R.drawable.ic_person_gray_font;
    public static final int darkDrawable14 = R.drawable.location_indicator; // expanded card location
    public static final int lightDrawable14 = R.drawable.location_indicator;
    /**
     * The expanded card's exchange slot uses shift_exchanges, which is a different image from slot
     * 3's ic_compare_arrows_48dp.
     */
    public static final int darkDrawable15 = R.drawable.shift_exchanges; // expanded card exchange
    public static final int lightDrawable15 = R.drawable.shift_exchanges;
    public static final int darkDrawable16 = R.drawable.ic_dashboard_white; // expanded card department
    public static final int lightDrawable16 = R.drawable.ic_dashboard_white;
    public static final int darkDrawable17 = R.drawable.ic_more_vert_24dp; // list header icon
    public static final int lightDrawable17 = R.drawable.ic_more_vert_24dp;
    /**
     * Slot 18 names the same drawable as slot 27.
     */
    public static final int darkDrawable18 = R.drawable.app_balloon_logo; // title icon
    public static final int lightDrawable18 = R.drawable.app_balloon_logo;
    /**
     * Slots 19 to 25 each use an icon that no other slot uses.
     */
    public static final int darkDrawable19 = R.drawable.ic_done; // done
    public static final int lightDrawable19 = R.drawable.ic_done;
    public static final int darkDrawable20 = R.drawable.ic_clear; // clear
    public static final int lightDrawable20 = R.drawable.ic_clear;
    public static final int darkDrawable21 = R.drawable.ic_send; // send
    public static final int lightDrawable21 = R.drawable.ic_send;
    public static final int darkDrawable22 = R.drawable.ic_refresh_white_24dp; // refresh
    public static final int lightDrawable22 = R.drawable.ic_refresh_white_24dp;
    public static final int darkDrawable23 = R.drawable.ic_add_circle_white_24dp; // add
    public static final int lightDrawable23 = R.drawable.ic_add_circle_white_24dp;
    public static final int darkDrawable24 = R.drawable.ic_arrow_back_white; // back
    public static final int lightDrawable24 = R.drawable.ic_arrow_back_white;
    public static final int darkDrawable25 = R.drawable.ic_close_white; // close
    public static final int lightDrawable25 = R.drawable.ic_close_white;
    /**
     * Slots 26 and 27 have a single field each, with no dark or light variant.
     */
    public static final int drawable26 = R.drawable.splash_logo; // splash logo
    public static final int drawable27 = R.drawable.app_balloon_logo; // app logo

    private DrawableResources() {
    }
}
