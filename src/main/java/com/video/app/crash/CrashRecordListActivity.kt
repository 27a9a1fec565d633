/*
 * Shows the pending crash logs held by CrashHandler as a list the user can tap, and lets the user
 * clear them. initView sets up the status bar, the title, the clear button and the empty state,
 * and then calls refreshList. refreshList parses each pending line with parseLine into a
 * CrashRecord and either shows emptyView or builds a new Adapter over the records. Adapter splits
 * each summary into a type label and a remainder for the row. A tap sends the record's raw line to
 * openDetail, which starts CrashRecordDetailActivity with it. Confirming the clear dialog runs
 * cleanOldLogs and then rebuilds the list through refreshList.
 */
package com.video.app.crash

import android.NonInstantiable
import android.RuntimeThrower
import android.StateTwoHandler
import android.SystemBarsHelper
import android.ThemeBackgrounds
import android.ThemeManager
import android.ToastUtils
import android.UnsupportedHelper
import android.EmptyStateHelper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.video.R
import com.video.app.utils.ConstEncrypt
import com.video.app.utils.JniBridge
import com.video.app.utils.StringEncrypt
import com.video.base.BaseActivity
import com.video.view.MaterialConfirmDialog

class CrashRecordListActivity : BaseActivity() {

    /**
     * One parsed log line: five text fields taken from it, plus the whole line. The whole line is
     * kept so that a tap can pass it on unchanged to the detail screen.
     */
    class CrashRecord(
        private val timeField: String,
        private val channel: String,
        private val version: String,
        private val page: String,
        private val summary: String,
        private val rawLine: String
    ) {
        fun getChannel(): String {
            return this.channel
        }

        fun getRawLine(): String {
            return this.rawLine
        }

        fun getSummary(): String {
            return this.summary
        }

        fun getTime(): String? {
            // Unlike the plain getters, this one first reads a state from JniBridge. A non-zero
            // state goes to one of four handlers chosen by its value (1, 2, 3, or anything else),
            // and the method then returns null instead of the time.
            val state = JniBridge.x1(-1611392948)
            if (state != 0) {
                when (state) {
                    1 -> UnsupportedHelper.throwUnsupported()
                    2 -> StateTwoHandler.handle()
                    3 -> RuntimeThrower.throwRuntime()
                    else -> NonInstantiable.throwUnsupported()
                }
                return null
            }
            return this.timeField
        }

        fun getVersion(): String {
            return this.version
        }

        fun getPage(): String {
            return this.page
        }

        override fun equals(other: Any?): Boolean {
            // The same entry state check as in getTime. When the state is non-zero, the method
            // returns false after its handler has run.
            val state = JniBridge.x(-1156198080)
            if (state != 0) {
                when (state) {
                    1 -> UnsupportedHelper.throwUnsupported()
                    2 -> StateTwoHandler.handle()
                    3 -> RuntimeThrower.throwRuntime()
                    else -> NonInstantiable.throwUnsupported()
                }
                return false
            }
            // This JniBridge call on this and other comes before any type test, and a true result
            // ends the method with true.
            if (JniBridge.jac(this, other, 379508531, 425858163, -94015075)) {
                return true
            }
            if (JniBridge.ji(if (JniBridge.i(other, CrashRecord::class.java)) 1 else 0, 1294682672, -233187397, 1252732758) == 0) {
                return false
            }
            // The cast is reached only after the type test on other, passed through JniBridge,
            // gave a non-zero result.
            val record = other as CrashRecord
            // The six fields are checked in declaration order, and each equality result goes
            // through JniBridge. The first zero result returns false, and the raw line's result
            // alone decides the final value.
            if (JniBridge.ji(if (this.timeField == record.timeField) 1 else 0, -1987944453, -875240857, -1211166911) == 0) {
                return false
            }
            if (JniBridge.ji(if (this.channel == record.channel) 1 else 0, -1508178461, 1775758384, 978672398) == 0) {
                return false
            }
            if (JniBridge.ji(if (this.version == record.version) 1 else 0, -1822282348, -1824229310, -171972853) == 0) {
                return false
            }
            if (JniBridge.ji(if (this.page == record.page) 1 else 0, 1182916703, -1445230330, 449043332) == 0) {
                return false
            }
            if (JniBridge.ji(if (this.summary == record.summary) 1 else 0, 1734849584, -29473698, 1824539315) == 0) {
                return false
            }
            return JniBridge.ji(if (this.rawLine == record.rawLine) 1 else 0, 1995934297, -410853364, 1693243528) != 0
        }

        override fun hashCode(): Int {
            // Folds the hash codes of all six fields in declaration order. At each step it scales
            // the running value by a ConstEncrypt constant and combines the parts through
            // JniBridge.
            return JniBridge.h(
                JniBridge.f(
                    (JniBridge.h(
                        JniBridge.f(
                            this.timeField.hashCode() * ConstEncrypt.decrypt(1634204817, -1795273133),
                            this.channel.hashCode()
                        ),
                        ConstEncrypt.decrypt(-1700811610, 1862671972)
                    ) + this.version.hashCode()) * ConstEncrypt.decrypt(-474222623, 371350819),
                    this.page.hashCode()
                ) * ConstEncrypt.decrypt(989407302, -815752572) + this.summary.hashCode(),
                ConstEncrypt.decrypt(-1329112711, 1163848635)
            ) + this.rawLine.hashCode()
        }

        override fun toString(): String {
            // Labels the output Item rather than the class name and lists all six fields, with the
            // raw line last.
            return "Item(time=" + this.timeField + ", channel=" + this.channel + ", version=" + this.version + ", page=" + this.page + ", summary=" + this.summary + ", rawLine=" + this.rawLine + ")"
        }
    }

    /**
     * These stay null until initView looks them up. refreshList touches each one only through a
     * safe call, so a call made earlier changes no view.
     */
    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    var adapter: Adapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_crash_record_list
    }

    override fun initView() {
        // Does all the screen setup and calls refreshList only as its last step, because the list
        // needs recyclerView and emptyView assigned first. A non-zero entry state skips everything
        // after its handler runs.
        val state = JniBridge.x1(156581597)
        if (state != 0) {
            when (state) {
                1 -> UnsupportedHelper.throwUnsupported()
                2 -> StateTwoHandler.handle()
                3 -> RuntimeThrower.throwRuntime()
                else -> NonInstantiable.throwUnsupported()
            }
            return
        }
        // Light status bar icons only outside night mode
        SystemBarsHelper.forActivity(this).resetStatusBarColor()
            .setLightStatusBars(
                JniBridge.ji(
                    if (ThemeManager.isSystemNightMode(this)) 1 else 0,
                    -1055830213,
                    1355312650,
                    1681953772
                ) == 0
            ).apply()
        // The back icon finishes the activity. The right-hand text button opens the clear
        // confirmation, and its label is decrypted from the same input as the dialog title in
        // showClearDialog.
        this.findViewById<View>(R.id.iv_back)!!.setOnClickListener { onBackClick(this, it) }
        this.findViewById<TextView>(R.id.tv_title)!!.text =
            StringEncrypt.decrypt(intArrayOf(7630, 38656, 47364, 15078), 111068348)
        val tvRight = this.findViewById<TextView>(R.id.tv_right)!!
        tvRight.text = StringEncrypt.decrypt(intArrayOf(4495, 26987, 23729, 62423), 111068348)
        tvRight.setOnClickListener { onRightClick(this, it) }
        this.recyclerView = this.findViewById(R.id.recycler_view)
        val emptyView = this.findViewById<View>(R.id.tv_empty)
        this.emptyView = emptyView
        // The empty view gets its image and two texts once, here. refreshList later only switches
        // its visibility.
        if (JniBridge.jo(emptyView, 233634149, 1783421801, -1841721135) != null) {
            EmptyStateHelper.bind(
                emptyView,
                R.drawable.deer_face_cool,
                StringEncrypt.decrypt(intArrayOf(11334, 40586, 28573, 2864, 12128, 43944), 111068348),
                StringEncrypt.decrypt(
                    intArrayOf(
                        7795, 36011, 48484, 60927, 53171, 43717, 62800, 4970, 7587, 35336, 26137,
                        58043, 34725, 7194, 4631, 38388, 16785
                    ), 111068348
                ),
                null, null
            )
        }
        ThemeBackgrounds.applyThemeBackground(this.findViewById(R.id.v_rec2_top_wash))
        val recyclerView = this.recyclerView
        if (JniBridge.jo(recyclerView, 1663441879, 1082040284, -691980586) != null) {
            applyBottomInset(recyclerView, ConstEncrypt.decrypt(-1933995038, 2032148783))
        }
        refreshList()
    }

    override fun initData() {
        // Loads nothing itself, because initView already fills the list. Only the entry state
        // check runs here.
        val state = JniBridge.x1(1247368730)
        if (state != 0) {
            when (state) {
                1 -> UnsupportedHelper.throwUnsupported()
                2 -> StateTwoHandler.handle()
                3 -> RuntimeThrower.throwRuntime()
                else -> NonInstantiable.throwUnsupported()
            }
        }
    }

    /**
     * Rebuilds the whole list from CrashHandler's pending logs each time it is called: once from
     * initView and again after a clear. Lines for which parseLine returns null are dropped.
     */
    fun refreshList() {
        val pending = CrashHandler.getInstance().getPendingLogs()
        val records = java.util.ArrayList<CrashRecord>()
        val iterator = pending.iterator()
        while (JniBridge.ji(if (iterator.hasNext()) 1 else 0, -690156474, 842892142, 293158389) != 0) {
            val record = parseLine(iterator.next())
            if (JniBridge.jo(record, 2094768492, -902374735, 1131727104) != null) {
                record?.let {
                    records += it
                }
            }
        }
        // The emptiness test on records chooses between showing emptyView with the list hidden,
        // and showing the list. Both hidden values are ConstEncrypt constants.
        if (JniBridge.ji(if (records.isEmpty()) 1 else 0, 1792795281, -1725680164, 107373968) != 0) {
            val recyclerView = this.recyclerView
            if (JniBridge.jo(recyclerView, -1464339096, -1439105801, -149505214) != null) {
                recyclerView?.visibility = ConstEncrypt.decrypt(-670576903, 765361196)
            }
            val emptyView = this.emptyView
            if (JniBridge.jo(emptyView, -396501882, 1115597280, 1606076347) != null) {
                emptyView?.visibility = View.VISIBLE
            }
        } else {
            val emptyView = this.emptyView
            if (JniBridge.jo(emptyView, 156999838, 1221699213, -1273776946) != null) {
                emptyView?.visibility = ConstEncrypt.decrypt(1292462317, -1198466504)
            }
            val recyclerView = this.recyclerView
            if (JniBridge.jo(recyclerView, -1215216461, -1531532970, -423731400) != null) {
                recyclerView?.visibility = View.VISIBLE
            }
            // Each refresh that has records makes a new Adapter rather than updating the old one.
            // Its click lambda gets the tapped record's raw line and forwards it to openDetail
            // with this activity.
            adapter = Adapter(records) { rawLine: String ->
                openDetail(this, rawLine)
            }
            val listView = this.recyclerView
            if (JniBridge.jo(listView, -753352656, -722753489, -227878206) != null) {
                // A new LinearLayoutManager is set before the adapter is attached, so the list has
                // a layout manager by the time the adapter is in place.
                listView?.layoutManager = LinearLayoutManager(this)
            }
            val adapterTarget = this.recyclerView
            if (JniBridge.jo(adapterTarget, -548756206, 1614706355, 1257070972) != null) {
                adapterTarget?.adapter = adapter
            }
        }
    }

    /**
     * Holds a fixed list of records, which refreshList replaces with a whole new Adapter.
     * clickListener receives the raw line of a tapped row.
     */
    class Adapter(
        val items: List<CrashRecord>,
        val clickListener: (String) -> Unit
    ) : RecyclerView.Adapter<Adapter.VH>() {

        /**
         * Looks up the three row TextViews once, in init. The casts throw if the row layout lacks
         * any of these ids.
         */
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val typeViewField: TextView
            private val line1ViewField: TextView
            private val pageViewField: TextView

            fun getPageView(): TextView? {
                // A non-zero state returns null after its handler. bindItem applies !! to this
                // result, so a null here becomes a NullPointerException there.
                val state = JniBridge.x2(1690200484)
                if (state != 0) {
                    when (state) {
                        1 -> UnsupportedHelper.throwUnsupported()
                        2 -> StateTwoHandler.handle()
                        3 -> RuntimeThrower.throwRuntime()
                        else -> NonInstantiable.throwUnsupported()
                    }
                    return null
                }
                return this.pageViewField
            }

            fun getTypeView(): TextView {
                return this.typeViewField
            }

            fun getLine1View(): TextView? {
                // The same state check as getPageView. bindItem also applies !! to this result.
                val state = JniBridge.x2(1802694244)
                if (state != 0) {
                    when (state) {
                        1 -> UnsupportedHelper.throwUnsupported()
                        2 -> StateTwoHandler.handle()
                        3 -> RuntimeThrower.throwRuntime()
                        else -> NonInstantiable.throwUnsupported()
                    }
                    return null
                }
                return this.line1ViewField
            }

            companion object {
                @JvmField
                val KEY = ConstEncrypt.decrypt(-832978180, 1002467369)
            }

            init {
                val typeVal =
                    itemView.findViewById<View>(R.id.tv_crash_type) as TextView
                val line1Val =
                    itemView.findViewById<View>(R.id.tv_line1) as TextView
                val pageVal =
                    itemView.findViewById<View>(R.id.tv_page) as TextView
                this.typeViewField = typeVal
                this.line1ViewField = line1Val
                this.pageViewField = pageVal
            }
        }

        companion object {
            private fun onItemClick(adapter: Adapter, item: CrashRecord, view: View?) {
                adapter.clickListener(item.getRawLine())
            }
        }

        fun bindItem(vh: VH, i: Int) {
            // With no separator in the summary, for example "Timeout", typeStr is the whole
            // trimmed summary, restSummary comes out empty, and the page row shows only the page.
            val item = this.items[i]
            // The crash type is the summary part before the first separator
            val typeStr = item.getSummary()
                .substringBefore(StringEncrypt.decrypt(intArrayOf(1738, 49102, 29849), 1546608550))
                .substringBefore(StringEncrypt.decrypt(intArrayOf(1744), 1546608550))
                .trim()
            // When typeStr comes out empty, for example when the summary starts with the cut
            // separator, the row shows a fixed decrypted label instead.
            vh.getTypeView().text = if (JniBridge.ji(
                    if (JniBridge.ji(typeStr.length, 357460034, -994648522, 610337961) == 0) 1 else 0,
                    1437487245,
                    1341956281,
                    -271891735
                ) != 0
            ) {
                StringEncrypt.decrypt(intArrayOf(25024, 51307, 11195, 32134), 1546608550)
            } else {
                typeStr
            }
            // Time, channel and version on one line, joined by middle dots.
            vh.getLine1View()!!.text = item.getTime() + " · " + item.getChannel() + " · " + item.getVersion()
            // Strips the type text and then the single separator from the front of the summary, so
            // the page row shows only what follows the type.
            val restSummary = item.getSummary().removePrefix(typeStr)
                .removePrefix(StringEncrypt.decrypt(intArrayOf(1744), 1546608550))
                .trim()
            vh.getPageView()!!.text = if (JniBridge.ji(
                    if (JniBridge.ji(restSummary.length, 33867802, 966169830, -838078943) == 0) 1 else 0,
                    920062849,
                    -2095378732,
                    1079359368
                ) != 0
            ) {
                item.getPage()
            } else {
                item.getPage() + " · " + restSummary
            }
            // The listener captures this row's record, so a tap reports its raw line to
            // clickListener through onItemClick.
            vh.itemView.setOnClickListener { onItemClick(this, item, it) }
        }

        /**
         * With a non-zero state no holder is made: the handler throws, or this does after it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val state = JniBridge.x(1012778539)
            if (state != 0) {
                when (state) {
                    1 -> UnsupportedHelper.throwUnsupported()
                    2 -> StateTwoHandler.handle()
                    3 -> RuntimeThrower.throwRuntime()
                    else -> NonInstantiable.throwUnsupported()
                }
                throw IllegalStateException("no holder")
            }
            // Inflates with attachToRoot set to false, because RecyclerView attaches the row
            // itself. Passing parent still lets the row's layout params resolve.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_crash_record, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // A non-zero state skips bindItem, so a reused holder keeps showing the record it was
            // last bound to.
            val state = JniBridge.x1(-319780632)
            if (state != 0) {
                when (state) {
                    1 -> UnsupportedHelper.throwUnsupported()
                    2 -> StateTwoHandler.handle()
                    3 -> RuntimeThrower.throwRuntime()
                    else -> NonInstantiable.throwUnsupported()
                }
                return
            }
            bindItem(holder, position)
        }

        override fun getItemCount(): Int {
            // A non-zero state reports zero rows after its handler runs.
            val state = JniBridge.x1(-1731998942)
            if (state != 0) {
                when (state) {
                    1 -> UnsupportedHelper.throwUnsupported()
                    2 -> StateTwoHandler.handle()
                    3 -> RuntimeThrower.throwRuntime()
                    else -> NonInstantiable.throwUnsupported()
                }
                return 0
            }
            return this.items.size
        }
    }

    fun showClearDialog() {
        // Cancel does nothing. Confirm runs cleanOldLogs, then refreshList, then a toast, in that
        // order, so the list is rebuilt from whatever getPendingLogs returns after the cleanup.
        val dialog = MaterialConfirmDialog.newInstance()
            .setTitle(StringEncrypt.decrypt(intArrayOf(4495, 26987, 23729, 62423), 111068348))
            .setMessage(
                StringEncrypt.decrypt(
                    intArrayOf(
                        14473, 41497, 23729, 62423, 50832, 37876, 22389, 11283, 778, 45227, 31433,
                        1716, 35546, 61997, 3017, 20026, 12098
                    ), 111068348
                )
            )
            .setPositiveText(StringEncrypt.decrypt(intArrayOf(14473, 41497), 111068348))
            .setNegativeText(StringEncrypt.decrypt(intArrayOf(4913, 37899), 111068348))
            .setCallback(object : MaterialConfirmDialog.ConfirmCallback {

                override fun onCancel() {
                }

                override fun onConfirm() {
                    val crashHandler = CrashHandler.getInstance()
                    crashHandler.cleanOldLogs()
                    reloadList(this@CrashRecordListActivity)
                    ToastUtils.showToastDefault(
                        this@CrashRecordListActivity,
                        StringEncrypt.decrypt(intArrayOf(12114, 42433, 38551), -1014756882)
                    )
                }
            })
        dialog.show3(this.getSupportFragmentManager())
    }

    /**
     * Static helpers that the listeners and lambdas call, with the activity passed in explicitly.
     */
    companion object {
        @JvmField
        val REQUEST_KEY = ConstEncrypt.decrypt(1423793437, -1589317688)

        private fun onRightClick(activity: CrashRecordListActivity, view: View?) {
            activity.showClearDialog()
        }

        private fun onBackClick(activity: CrashRecordListActivity, view: View?) {
            activity.finish()
        }

        private fun reloadList(activity: CrashRecordListActivity) {
            activity.refreshList()
        }

        private fun openDetail(activity: CrashRecordListActivity, rawLine: String) {
            // A non-zero state returns before any Intent is built.
            val state = JniBridge.x1(-2086743933)
            if (state != 0) {
                when (state) {
                    1 -> UnsupportedHelper.throwUnsupported()
                    2 -> StateTwoHandler.handle()
                    3 -> RuntimeThrower.throwRuntime()
                    else -> NonInstantiable.throwUnsupported()
                }
                return
            }
            val intent = Intent(
                activity,
                CrashRecordDetailActivity::class.java
            )
            // Sends the unparsed log line, not the CrashRecord, under a decrypted extra key. Any
            // change to that key has to be matched wherever the detail screen reads the extra.
            intent.putExtra(
                StringEncrypt.decrypt(
                    intArrayOf(16516, 63985, 13013, 26048, 42168, 62626, 2607, 17125, 35031, 61331, 10594, 25379, 54644),
                    111068348
                ),
                rawLine
            )
            activity.startActivity(intent)
        }
    }

    fun parseLine(line: String): CrashRecord? {
        // A line without the separator returns null at once, so refreshList skips lines that are
        // not records.
        if (JniBridge.ji(
                if (line.contains(StringEncrypt.decrypt(intArrayOf(16622), 111068348))) 1 else 0,
                -1729331063,
                -880338686,
                -1494078634
            ) == 0
        ) {
            return null
        }
        // Fields: time, channel, version, page, summary
        val parts = line.split(StringEncrypt.decrypt(intArrayOf(16622), 111068348), limit = 5)
        // The part count is compared with 5 through JniBridge. Indexing up to parts[4] is reached
        // only when that check returns true, and the whole input line is kept as rawLine.
        if (!JniBridge.jge(parts.size, 5, 845325156, -1615312782, 1480808907)) {
            return null
        }
        return CrashRecord(parts[0], parts[1], parts[2], parts[3], parts[4], line)
    }
}
