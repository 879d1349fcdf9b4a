/*
 * Maps names to fixed int values, one public static final constant per color entry, with no
 * methods and nothing to call. Each value is a compile-time constant, so javac copies it into
 * every class that reads it, and a changed number here only takes effect in code that is
 * recompiled. The names are listed alphabetically, but the values do not ascend with them: they
 * fall into a lower run and a higher run, and no two constants share a value.
 */
package cn.zentalix.reader.proguard;

public final class ColorRes {
    /**
     * This pair and the other abc_ text entries take values from the higher run, starting at
     * 2131493046, while abc_input_method_navigation_guard and the three abc_search_url_text_
     * states below sit at the very start of the lower run.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493046;
    public static final int abc_background_cache_hint_selector_material_light = 2131493047;
    public static final int abc_input_method_navigation_guard = 2131492864;
    public static final int abc_primary_text_disable_only_material_dark = 2131493048;
    public static final int abc_primary_text_disable_only_material_light = 2131493049;
    public static final int abc_primary_text_material_dark = 2131493050;
    public static final int abc_primary_text_material_light = 2131493051;
    public static final int abc_search_url_text = 2131493052;
    public static final int abc_search_url_text_normal = 2131492865;
    public static final int abc_search_url_text_pressed = 2131492866;
    public static final int abc_search_url_text_selected = 2131492867;
    public static final int abc_secondary_text_material_dark = 2131493053;
    public static final int abc_secondary_text_material_light = 2131493054;
    /**
     * Most names come as _dark and _light twins, and in each pair here the _light value is exactly
     * one above the _dark value, e.g. 2131492868 on this line and 2131492869 on the next.
     */
    public static final int accent_material_dark = 2131492868;
    public static final int accent_material_light = 2131492869;
    public static final int background_floating_material_dark = 2131492870;
    public static final int background_floating_material_light = 2131492871;
    public static final int background_material_dark = 2131492872;
    public static final int background_material_light = 2131492873;
    /**
     * The lower run skips values here, from 2131492873 to 2131492877, and again before 2131492912
     * and 2131492956, so a value cannot be worked out by counting entries.
     */
    public static final int bright_foreground_disabled_material_dark = 2131492877;
    public static final int bright_foreground_disabled_material_light = 2131492878;
    public static final int bright_foreground_inverse_material_dark = 2131492879;
    public static final int bright_foreground_inverse_material_light = 2131492880;
    public static final int bright_foreground_material_dark = 2131492881;
    public static final int bright_foreground_material_light = 2131492882;
    public static final int button_material_dark = 2131492883;
    public static final int button_material_light = 2131492884;
    public static final int dim_foreground_disabled_material_dark = 2131492912;
    public static final int dim_foreground_disabled_material_light = 2131492913;
    public static final int dim_foreground_material_dark = 2131492914;
    public static final int dim_foreground_material_light = 2131492915;
    /**
     * error_color, the fab_stroke_ and shadow_ colors, snackbar_background_color and the material_
     * swatches each have a single entry with no _dark or _light twin.
     */
    public static final int error_color = 2131492916;
    public static final int fab_stroke_end_inner_color = 2131492917;
    public static final int fab_stroke_end_outer_color = 2131492918;
    public static final int fab_stroke_top_inner_color = 2131492919;
    public static final int fab_stroke_top_outer_color = 2131492920;
    public static final int highlighted_text_material_dark = 2131492923;
    public static final int highlighted_text_material_light = 2131492924;
    public static final int hint_foreground_material_dark = 2131492925;
    public static final int hint_foreground_material_light = 2131492926;
    public static final int link_text_material_dark = 2131492936;
    public static final int link_text_material_light = 2131492937;
    public static final int material_blue_grey_800 = 2131492939;
    public static final int material_blue_grey_900 = 2131492940;
    public static final int material_blue_grey_950 = 2131492941;
    public static final int material_deep_teal_200 = 2131492942;
    public static final int material_deep_teal_500 = 2131492943;
    public static final int primary_dark_material_dark = 2131492956;
    public static final int primary_dark_material_light = 2131492957;
    public static final int primary_material_dark = 2131492958;
    public static final int primary_material_light = 2131492959;
    public static final int primary_text_default_material_dark = 2131492960;
    public static final int primary_text_default_material_light = 2131492961;
    public static final int primary_text_disabled_material_dark = 2131492962;
    public static final int primary_text_disabled_material_light = 2131492963;
    public static final int ripple_material_dark = 2131493006;
    public static final int ripple_material_light = 2131493007;
    public static final int secondary_text_default_material_dark = 2131493008;
    public static final int secondary_text_default_material_light = 2131493009;
    public static final int secondary_text_disabled_material_dark = 2131493010;
    public static final int secondary_text_disabled_material_light = 2131493011;
    public static final int shadow_end_color = 2131493014;
    public static final int shadow_mid_color = 2131493015;
    public static final int shadow_start_color = 2131493016;
    public static final int snackbar_background_color = 2131493017;
    public static final int switch_thumb_disabled_material_dark = 2131493018;
    public static final int switch_thumb_disabled_material_light = 2131493019;
    /**
     * This pair jumps to the higher run, at 2131493057 and 2131493058, although its neighbours on
     * both sides stay in the lower run, at 2131493019 and 2131493020.
     */
    public static final int switch_thumb_material_dark = 2131493057;
    public static final int switch_thumb_material_light = 2131493058;
    public static final int switch_thumb_normal_material_dark = 2131493020;
    public static final int switch_thumb_normal_material_light = 2131493021;
}
