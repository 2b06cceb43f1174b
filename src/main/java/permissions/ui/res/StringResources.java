/*
 * Holds int constants that identify string resources, so callers can pass an ID to a lookup
 * instead of writing the text inline. Each field is a static final int with a constant
 * initializer, so Java copies the value into every class that reads it at compile time; changing a
 * number here without recompiling those classes leaves them using the old value. All values are
 * distinct and appear in ascending order.
 */
package permissions.ui.res;

public final class StringResources {
    /**
     * The fields from here through the toolbar collapse entry take consecutive values, each one
     * above the previous, so a new entry placed inside this run would collide with or shift the
     * numbers that follow.
     */
    public static final int abc_action_bar_home_description = 2131951672;
    public static final int abc_action_bar_up_description = 2131951673;
    public static final int abc_action_menu_overflow_description = 2131951674;
    public static final int abc_action_mode_done = 2131951675;
    public static final int abc_activity_chooser_view_see_all = 2131951676;
    public static final int abc_activitychooserview_choose_application = 2131951677;
    public static final int abc_capital_off = 2131951678;
    public static final int abc_capital_on = 2131951679;
    public static final int abc_menu_alt_shortcut_label = 2131951680;
    public static final int abc_menu_ctrl_shortcut_label = 2131951681;
    public static final int abc_menu_delete_shortcut_label = 2131951682;
    public static final int abc_menu_enter_shortcut_label = 2131951683;
    public static final int abc_menu_function_shortcut_label = 2131951684;
    public static final int abc_menu_meta_shortcut_label = 2131951685;
    public static final int abc_menu_shift_shortcut_label = 2131951686;
    public static final int abc_menu_space_shortcut_label = 2131951687;
    public static final int abc_menu_sym_shortcut_label = 2131951688;
    public static final int abc_prepend_shortcut_label = 2131951689;
    public static final int abc_search_hint = 2131951690;
    public static final int abc_searchview_description_clear = 2131951691;
    public static final int abc_searchview_description_query = 2131951692;
    public static final int abc_searchview_description_search = 2131951693;
    public static final int abc_searchview_description_submit = 2131951694;
    public static final int abc_searchview_description_voice = 2131951695;
    public static final int abc_shareactionprovider_share_with = 2131951696;
    public static final int abc_shareactionprovider_share_with_application = 2131951697;
    public static final int abc_toolbar_collapse_description = 2131951698;
    /**
     * These two rationale entries are also consecutive, exactly one apart.
     */
    public static final int rationale_ask = 2131953818;
    public static final int rationale_ask_again = 2131953819;
    public static final int search_menu_title = 2131953985;
    public static final int status_bar_notification_info_overflow = 2131954085;
    public static final int title_settings_dialog = 2131954190;
}
