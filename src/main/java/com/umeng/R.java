package com.umeng;

/** 
 * Resource ids used by the share components.
 * */
public final class R {

	private R() {
		
	}
	
	/**
	 * String contant values.
	 * */
	public static final class string {
	    public static final int app_name = 2131820572;
	    public static final int umeng_socialize_sharetodouban = 2131820775;
	    public static final int umeng_socialize_sharetolinkin = 2131820776;
	    public static final int umeng_socialize_sharetorenren = 2131820777;
	    public static final int umeng_socialize_sharetosina = 2131820778;
	    public static final int umeng_socialize_sharetotencent = 2131820779;
	    public static final int umeng_socialize_sharetotwitter = 2131820780;
	    
	    private string() {  }
	}
	

    /**
     * id constants.
     * */
    public static final class id {
        public static final int progress_bar_parent = 2131297533;
        public static final int root = 2131297898;
        public static final int socialize_image_view = 2131298074;
        public static final int socialize_text_view = 2131298075;
        public static final int umeng_back = 2131299088;
        public static final int umeng_del = 2131299089;
        public static final int umeng_image_edge = 2131299090;
        public static final int umeng_share_btn = 2131299091;
        public static final int umeng_share_icon = 2131299092;
        public static final int umeng_socialize_follow = 2131299093;
        public static final int umeng_socialize_follow_check = 2131299094;
        public static final int umeng_socialize_share_bottom_area = 2131299095;
        public static final int umeng_socialize_share_edittext = 2131299096;
        public static final int umeng_socialize_share_titlebar = 2131299097;
        public static final int umeng_socialize_share_word_num = 2131299098;
        public static final int umeng_socialize_titlebar = 2131299099;
        public static final int umeng_title = 2131299100;
        public static final int umeng_web_title = 2131299101;
        public static final int webView = 2131299162;
        
        private id() {
            
        }
    }
    
    /**
     * drawable constants.
     * */
    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231690;
        public static final int umeng_socialize_btn_bg = 2131231691;
        public static final int umeng_socialize_copy = 2131231692;
        public static final int umeng_socialize_copyurl = 2131231693;
        public static final int umeng_socialize_delete = 2131231694;
        public static final int umeng_socialize_edit_bg = 2131231695;
        public static final int umeng_socialize_menu_default = 2131231697;
        public static final int umeng_socialize_more = 2131231698;
        public static final int umeng_socialize_share_music = 2131231701;
        public static final int umeng_socialize_share_video = 2131231702;
        public static final int umeng_socialize_share_web = 2131231703;
        

        private drawable() {
            
        }
    }
    
    /**
     * layout files in the app.
     * */
    public static final class layout {
        public static final int socialize_share_menu_item = 2131493535;
        public static final int umeng_socialize_oauth_dialog = 2131493554;
        public static final int umeng_socialize_share = 2131493555;
       

        private layout() {
            
        }
    }
    
    public static final class style {
        public static final int Theme_UMDefault = 2131886479;
        public static final int umeng_socialize_popup_dialog = 2131886666;
      
        private style() {
            
        }
    }


}
