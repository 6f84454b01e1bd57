/*
 * Integer resource ids for boolean values; DeviceUtils reads isTablet through
 * getResources().getBoolean.
 */
package com.lorvozo.util.res;

public final class ResourceIds {

	public static final class Values {
		public static final int 
			abc_action_bar_embed_tabs = 0x7f050000,
			abc_allow_stacked_button_bar = 0x7f050001,
            abc_config_actionMenuItemAllCaps = 0x7f050002,
            isTablet = 0x7f050003;
	}
}
