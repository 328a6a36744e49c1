/*
 * Holds a fixed table of named int values in two groups that behave differently under Java's
 * rules. The fields declared with literal initializers are constant variables, which the compiler
 * copies into every class that reads them. The later blank finals get their values only when the
 * static block runs during class initialization. Nothing is computed at run time, and no two
 * fields share a value.
 */
package app.drawable;

/**
 * Declared final and given only static members, so callers read values as DrawableIds.name and
 * never need an instance.
 */
public final class DrawableIds {
  /**
   * Every field from here through tooltip_frame_light has a literal initializer, so it is a
   * compile-time constant. A class that reads one gets the number written into its own bytecode
   * and can use it as a switch case label. Such a read does not trigger initialization of this
   * class. Changing one of these numbers therefore takes effect only after every class that uses
   * it is recompiled.
   */
  public static final int abc_action_bar_item_background_material = 2131230747;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230759;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230760;

  public static final int abc_control_background_material = 2131230764;

  public static final int abc_ic_ab_back_material = 2131230767;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230768;

  public static final int abc_ic_clear_material = 2131230769;

  public static final int abc_ic_go_search_api_material = 2131230771;

  public static final int abc_ic_menu_overflow_material = 2131230774;

  public static final int abc_ic_search_api_material = 2131230778;

  public static final int abc_ic_star_black_16dp = 2131230779;

  public static final int abc_ic_star_black_36dp = 2131230780;

  public static final int abc_ic_star_black_48dp = 2131230781;

  public static final int abc_ic_star_half_black_16dp = 2131230782;

  public static final int abc_ic_star_half_black_36dp = 2131230783;

  public static final int abc_ic_star_half_black_48dp = 2131230784;

  public static final int abc_ic_voice_search_api_material = 2131230785;

  public static final int abc_item_background_holo_dark = 2131230786;

  public static final int abc_item_background_holo_light = 2131230787;

  public static final int abc_list_divider_material = 2131230788;

  public static final int abc_list_focused_holo = 2131230790;

  public static final int abc_list_longpressed_holo = 2131230791;

  public static final int abc_list_pressed_holo_dark = 2131230792;

  public static final int abc_list_pressed_holo_light = 2131230793;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230794;

  public static final int abc_list_selector_background_transition_holo_light = 2131230795;

  public static final int abc_list_selector_disabled_holo_dark = 2131230796;

  public static final int abc_list_selector_disabled_holo_light = 2131230797;

  public static final int abc_list_selector_holo_dark = 2131230798;

  public static final int abc_list_selector_holo_light = 2131230799;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230805;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230806;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230807;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230808;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230809;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230818;

  public static final int abc_vector_test = 2131230831;

  /**
   * The eight values from 2131230982 to 2131230989 run without gaps, one per field in declaration
   * order, and sit well above the block that ends at 2131230831.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230982;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230983;

  public static final int btn_checkbox_unchecked_mtrl = 2131230984;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230985;

  public static final int btn_radio_off_mtrl = 2131230986;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230987;

  public static final int btn_radio_on_mtrl = 2131230988;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230989;

  /**
   * These twelve fields take the consecutive values 2131232256 through 2131232267, in declaration
   * order.
   */
  public static final int notification_action_background = 2131232256;

  public static final int notification_bg = 2131232257;

  public static final int notification_bg_low = 2131232258;

  public static final int notification_bg_low_normal = 2131232259;

  public static final int notification_bg_low_pressed = 2131232260;

  public static final int notification_bg_normal = 2131232261;

  public static final int notification_bg_normal_pressed = 2131232262;

  public static final int notification_icon_background = 2131232263;

  public static final int notification_template_icon_bg = 2131232264;

  public static final int notification_template_icon_low_bg = 2131232265;

  public static final int notification_tile_bg = 2131232266;

  public static final int notify_panel_notification_icon_bg = 2131232267;

  /**
   * This field and the next take 2131232665 and 2131232666, the two largest values in the class.
   */
  public static final int tooltip_frame_dark = 2131232665;

  public static final int tooltip_frame_light = 2131232666;

  /**
   * From here on the fields are blank finals with no initializer. Java requires each to be
   * assigned exactly once in the static block below, so dropping or duplicating an assignment
   * there is a compile error. Because they are not constant expressions, they cannot serve as
   * switch case labels. Reading one from another class first runs the static block.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;

  public static final int abc_btn_borderless_material;

  public static final int abc_btn_check_material;

  public static final int abc_btn_check_material_anim;

  public static final int abc_btn_colored_material;

  public static final int abc_btn_default_mtrl_shape;

  public static final int abc_btn_radio_material;

  public static final int abc_btn_radio_material_anim;

  public static final int abc_cab_background_internal_bg;

  public static final int abc_cab_background_top_material;

  public static final int abc_cab_background_top_mtrl_alpha;

  public static final int abc_dialog_material_background;

  public static final int abc_edit_text_material;

  public static final int abc_ic_commit_search_api_mtrl_alpha;

  public static final int abc_ic_menu_copy_mtrl_am_alpha;

  public static final int abc_ic_menu_cut_mtrl_alpha;

  public static final int abc_ic_menu_paste_mtrl_am_alpha;

  public static final int abc_ic_menu_selectall_mtrl_alpha;

  public static final int abc_ic_menu_share_mtrl_alpha;

  public static final int abc_list_divider_mtrl_alpha;

  public static final int abc_menu_hardkey_panel_mtrl_mult;

  public static final int abc_popup_background_mtrl_mult;

  public static final int abc_ratingbar_indicator_material;

  public static final int abc_ratingbar_material;

  public static final int abc_ratingbar_small_material;

  public static final int abc_seekbar_thumb_material;

  public static final int abc_seekbar_tick_mark_material;

  public static final int abc_seekbar_track_material;

  public static final int abc_spinner_mtrl_am_alpha;

  public static final int abc_spinner_textfield_background_material;

  public static final int abc_switch_thumb_material;

  public static final int abc_switch_track_mtrl_alpha;

  public static final int abc_tab_indicator_material;

  public static final int abc_text_cursor_material;

  public static final int abc_text_select_handle_left_mtrl_dark;

  public static final int abc_text_select_handle_left_mtrl_light;

  public static final int abc_text_select_handle_middle_mtrl_dark;

  public static final int abc_text_select_handle_middle_mtrl_light;

  public static final int abc_text_select_handle_right_mtrl_dark;

  public static final int abc_text_select_handle_right_mtrl_light;

  public static final int abc_textfield_activated_mtrl_alpha;

  public static final int abc_textfield_default_mtrl_alpha;

  public static final int abc_textfield_search_activated_mtrl_alpha;

  public static final int abc_textfield_search_default_mtrl_alpha;

  public static final int abc_textfield_search_material;

  static {
    // The assignments fill the gaps between the literal fields. For example, 2131230746 sits just
    // below abc_action_bar_item_background_material at 2131230747, and 2131230748 through
    // 2131230750 fall between that field and abc_btn_check_to_on_mtrl_000 at 2131230751. Merged
    // with the first group, the values cover every integer from 2131230746 to 2131230831 exactly
    // once.
    abc_ab_share_pack_mtrl_alpha = 2131230746;
    abc_btn_borderless_material = 2131230748;
    abc_btn_check_material = 2131230749;
    abc_btn_check_material_anim = 2131230750;
    abc_btn_colored_material = 2131230753;
    abc_btn_default_mtrl_shape = 2131230754;
    abc_btn_radio_material = 2131230755;
    abc_btn_radio_material_anim = 2131230756;
    abc_cab_background_internal_bg = 2131230761;
    abc_cab_background_top_material = 2131230762;
    abc_cab_background_top_mtrl_alpha = 2131230763;
    abc_dialog_material_background = 2131230765;
    abc_edit_text_material = 2131230766;
    abc_ic_commit_search_api_mtrl_alpha = 2131230770;
    abc_ic_menu_copy_mtrl_am_alpha = 2131230772;
    abc_ic_menu_cut_mtrl_alpha = 2131230773;
    abc_ic_menu_paste_mtrl_am_alpha = 2131230775;
    abc_ic_menu_selectall_mtrl_alpha = 2131230776;
    abc_ic_menu_share_mtrl_alpha = 2131230777;
    // 2131230789 lands between abc_list_divider_material at 2131230788 and abc_list_focused_holo
    // at 2131230790, so reusing any nearby number here would create a duplicate.
    abc_list_divider_mtrl_alpha = 2131230789;
    abc_menu_hardkey_panel_mtrl_mult = 2131230800;
    abc_popup_background_mtrl_mult = 2131230801;
    abc_ratingbar_indicator_material = 2131230802;
    abc_ratingbar_material = 2131230803;
    abc_ratingbar_small_material = 2131230804;
    // The run 2131230810 through 2131230817 fills the span between abc_scrubber_track_mtrl_alpha
    // at 2131230809 and abc_tab_indicator_mtrl_alpha at 2131230818.
    abc_seekbar_thumb_material = 2131230810;
    abc_seekbar_tick_mark_material = 2131230811;
    abc_seekbar_track_material = 2131230812;
    abc_spinner_mtrl_am_alpha = 2131230813;
    abc_spinner_textfield_background_material = 2131230814;
    abc_switch_thumb_material = 2131230815;
    abc_switch_track_mtrl_alpha = 2131230816;
    abc_tab_indicator_material = 2131230817;
    // 2131230818 is skipped here because abc_tab_indicator_mtrl_alpha already holds it, so this
    // run resumes at 2131230819.
    abc_text_cursor_material = 2131230819;
    abc_text_select_handle_left_mtrl_dark = 2131230820;
    abc_text_select_handle_left_mtrl_light = 2131230821;
    abc_text_select_handle_middle_mtrl_dark = 2131230822;
    abc_text_select_handle_middle_mtrl_light = 2131230823;
    abc_text_select_handle_right_mtrl_dark = 2131230824;
    abc_text_select_handle_right_mtrl_light = 2131230825;
    abc_textfield_activated_mtrl_alpha = 2131230826;
    abc_textfield_default_mtrl_alpha = 2131230827;
    abc_textfield_search_activated_mtrl_alpha = 2131230828;
    abc_textfield_search_default_mtrl_alpha = 2131230829;
    // 2131230830 is the highest value set in this block. The next integer, 2131230831, belongs to
    // abc_vector_test and closes the gap-free run.
    abc_textfield_search_material = 2131230830;
  }
}
