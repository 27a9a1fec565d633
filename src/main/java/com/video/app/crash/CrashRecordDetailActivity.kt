package com.video.app.crash

import android.SystemBarsHelper
import android.ThemeBackgrounds
import android.ThemeManager
import android.view.View
import android.widget.TextView

import com.video.R
import com.video.app.utils.StringEncrypt
import com.video.base.BaseActivity

/**
 * One crash record in full: CrashRecordListActivity hands over the record's raw line (under the
 * same extra key it writes) and this screen shows it, selectable so it can be copied.
 */
class CrashRecordDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_crash_record_detail
    }

    override fun initView() {
        SystemBarsHelper.forActivity(this).resetStatusBarColor()
            .setLightStatusBars(!ThemeManager.isSystemNightMode(this)).apply()
        ThemeBackgrounds.applyThemeBackground(findViewById(R.id.v_rec2_top_wash))
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.crash_record_detail_title)
        val rawLine = intent.getStringExtra(
            StringEncrypt.decrypt(
                intArrayOf(16516, 63985, 13013, 26048, 42168, 62626, 2607, 17125, 35031, 61331, 10594, 25379, 54644),
                111068348
            )
        )
        findViewById<TextView>(R.id.tv_crash_detail)!!.text = rawLine ?: ""
    }

    override fun initData() {
    }
}
