package com.lanrobex.unzip;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * Settings screen; its list preference "zip_level" lands in the package's default preferences
 * (com.lanrobex.unzip_preferences), which CompressThread reads.
 */
public class UnzipSettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.unzip_setting);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
