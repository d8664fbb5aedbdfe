package com.norvinor;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 2131099764;

    public static int splashscreen_bg = 2131100259;
  }

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231049;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231050;

    public static int rn_edit_text_material = 2131231067;

    public static int splash_icon = 2131231069;

    public static int splash_screen = 2131231070;

    public static int src_assets_images_me_icon_cache = 2131231071;

    public static int src_assets_images_me_icon_common = 2131231072;

    public static int src_assets_images_me_icon_my_order = 2131231073;

    public static int src_assets_images_me_icon_my_private_agreement = 2131231074;

    public static int src_assets_images_me_icon_my_user_agreement = 2131231075;

    public static int src_assets_images_me_icon_service = 2131231076;

    public static int src_assets_images_me_icon_update = 2131231077;

    public static int src_assets_images_tabbar_home = 2131231078;

    public static int src_assets_images_tabbar_home_active = 2131231079;

    public static int src_assets_images_tabbar_learn = 2131231080;

    public static int src_assets_images_tabbar_learn_active = 2131231081;

    public static int src_assets_images_tabbar_me = 2131231082;

    public static int src_assets_images_tabbar_me_active = 2131231083;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427382;
  }

  public static final class layout {
    private layout() {}

    public static int launch_screen = 2131558459;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820573;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131886090;

    public static int SplashTheme = 2131886495;
  }
}
