/*
 * Implements the settings panel for audio toggles, video and live-sound switches, music and effect
 * volume, and the grid of betting chips. On each attach, onAttachedToWindow labels the views,
 * restores switch and volume state from the private "System" preferences, wires listeners and
 * subscribes to Rx streams, adding every subscription to bag. Each listener saves its change to
 * those preferences and passes it on to SoundManager, TableManager or UIStateHall. The chip grid
 * is built only when viewModel.chipSubject emits: that handler trims dataMap to the table's
 * limits, numbers the remaining keys in viewPositionMap and creates settingChipAdaper. The
 * selectedCustomChip handler and sendChipSettings use that adapter, so they need that emission to
 * have happened first.
 */
package bbin.mobile.xbb.application.mvvm.views.setting

import CustomClass.XbbTextView
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.Bgm
import app.audio.SoundEffect
import app.audio.SoundManager
import app.protocol.GameManager
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.animation.toUpperEachWord
import app.animation.NumberFormatUtils.formatDecimal
import app.zenlarel.game.enummap.ChipAdapter
import app.zenlarel.game.enummap.ChipItem
import app.zenlarel.game.enummap.ChipListProvider
import app.zenlarel.game.enummap.ChipViewHolder
import app.zenlarel.game.enummap.MediaType

class SettingSystemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Assigned only inside the chipSubject handler, from R.id.chipRecyclerView.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Created anew on each chipSubject emission. Any access before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingChipAdaper: ChipAdapter

    /**
     * Supplies chipSubject, which drives the chip grid, and playSound, which is used when chips
     * open. onDestroy clears its own bag.
     */
    override val viewModel: ChipListProvider = ChipListProvider()
    /**
     * Holds every subscription made in onAttachedToWindow. It is cleared on detach and on destroy.
     */
    override val bag: CompositeDisposable = RxBags.create()
    /**
     * A private preferences file named "System". Each toggle and volume is stored under its
     * MediaType label.
     */
    val systemPrefences: SharedPreferences = context.getSharedPreferences("System", Context.MODE_PRIVATE)

    /**
     * A LinkedHashMap keeps insertion order, and the rest of the class relies on it: the two
     * custom slots come first, so they become grid positions 0 and 1. The fixed chips follow in
     * ascending amount, so the tail of the below-minimum list holds the largest of those chips.
     */
    var dataMap = mutableMapOf<String, ChipItem>().apply {
        // Both custom slots start at 0 with the half drawable. They get real amounts from
        // chipSubject or selectedCustomChip.
        put("custom1", ChipItem("custom1", 0, R.drawable.btn_chipside_half))
        put("custom2", ChipItem("custom2", 0, R.drawable.btn_chipside_half))
        put("1", ChipItem("1", 1, R.drawable.btn_chipside_1))
        put("5", ChipItem("5", 5, R.drawable.btn_chipside_5))
        put("10", ChipItem("10", 10, R.drawable.btn_chipside_10))
        put("20", ChipItem("20", 20, R.drawable.btn_chipside_20))
        put("50", ChipItem("50", 50, R.drawable.btn_chipside_50))
        put("100", ChipItem("100", 100, R.drawable.btn_chipside_100))
        put("500", ChipItem("500", 500, R.drawable.btn_chipside_500))
        put("1000", ChipItem("1,000", 1000, R.drawable.btn_chipside_1000))
        put("5000", ChipItem("5,000", 5000, R.drawable.btn_chipside_5000))
        put("10000", ChipItem("10,000", 10000, R.drawable.btn_chipside_10000))
        put("50000", ChipItem("50,000", 50000, R.drawable.btn_chipside_50000))
        put("100000", ChipItem("100,000", 100000, R.drawable.btn_chipside_100000))
        put("500000", ChipItem("500,000", 500000, R.drawable.btn_chipside_500000))
        put("1000000", ChipItem("1,000K", 1000000, R.drawable.btn_chipside_1000k))
        put("5000000", ChipItem("5,000K", 5000000, R.drawable.btn_chipside_5000k))
        put("10000000", ChipItem("10,000K", 10000000, R.drawable.btn_chipside_10000k))
        put("50000000", ChipItem("50,000K", 50000000, R.drawable.btn_chipside_50000k))
        put("100000000", ChipItem("100,000K", 100000000, R.drawable.btn_chipside_100000k))
    }
    /**
     * Maps each grid position to its dataMap key. It is filled in dataMap order and handed to
     * ChipAdapter together with dataMap.
     */
    var viewPositionMap = mutableMapOf<Int, String>()

    /**
     * Runs on every attach, and all Rx subscriptions made here go into bag. Because bag is cleared
     * on detach, attaching again subscribes afresh instead of stacking duplicate handlers.
     */
    @SuppressLint("CheckResult")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each label is loaded from resources and passed through toUpperEachWord before display.
        findViewById<XbbTextView>(R.id.audioTitle).text = context.resources.getString(R.string.common_setting_audio_title).toUpperEachWord()
        findViewById<XbbTextView>(R.id.musicText).text = context.resources.getString(R.string.common_setting_audio_music).toUpperEachWord()
        findViewById<XbbTextView>(R.id.soundText).text = context.resources.getString(R.string.common_setting_audio_effect).toUpperEachWord()
        findViewById<XbbTextView>(R.id.videoTitle).text = context.resources.getString(R.string.common_setting_video_tittle).toUpperEachWord()
        findViewById<XbbTextView>(R.id.videoText).text = context.resources.getString(R.string.common_auto_on).toUpperEachWord()
        findViewById<XbbTextView>(R.id.liveSoundText).text = context.resources.getString(R.string.setting_live_sound).toUpperEachWord()
        findViewById<XbbTextView>(R.id.chipTitle).text = context.resources.getString(R.string.common_setting_chip_title).toUpperEachWord()
        // Plays the SelectChip effect through the view model each time chipsOpen emits. The
        // emitted value itself is ignored.
        TableManager.instance.chipsOpen.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy { _ ->
            viewModel.playSound(SoundManager.init(context), SoundEffect.SelectChip)
        }.addTo(bag)

        // Receives a pair: first is the saved chip list, read with length() and get(index); second
        // carries the table's min and max. This handler updates dataMap from the list, trims it to
        // the table's range and then rebuilds the grid.
        viewModel.chipSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // A null first value throws here, before any view is touched.
            val chipArray = it.first!!
            for (index in 0 until chipArray.length()) {
                val s = chipArray.get(index)
                // String entries describe a custom slot as "<amount>_<flag>". Splitting needs at
                // least one underscore, or indexing [1] fails. Parsing the amount needs digits,
                // unless the amount is the literal "null".
                if (s is String) {
                    val customChips = s.split("_")
                    val chip = customChips[0]
                    val isSelected = customChips[1] == "1"
                    // Index 0 fills custom1. Every string entry at any other index fills custom2.
                    val customName = if (index == 0) "custom1" else "custom2"
                    // An amount of "null", zero or below leaves the slot's amount and selection as
                    // they were.
                    if (chip != "null" && chip.toLong() > 0) {
                        dataMap[customName]?.minBet = chip.toLong()
                        dataMap[customName]?.let { v ->
                            v.isSelected = if (isSelected) {
                                // A flagged slot stays selected only inside the table range.
                                // Example: with min 10 and max 5000, "2500_1" sets minBet 2500 and
                                // selects the slot; "9000_1" sets minBet 9000 but leaves it
                                // unselected.
                                it.second.min <= chip.toLong() && it.second.max >= chip.toLong()
                            } else {
                                false
                            }
                        }
                    }
                } else {
                    // Any other entry is converted to text and used as a dataMap key, so the
                    // number 100 selects key "100". A key not in the map is ignored.
                    dataMap[s.toString()]?.isSelected = true
                }
            }
            var nameList = mutableListOf<String>()
            // removeList and nameList are the same list object, so additions through removeList
            // also appear in nameList.
            val removeList = nameList
            val addList = mutableListOf<String>()
            // Custom slots are never trimmed. Chips above the table maximum go to addList, and
            // chips below the minimum go to removeList, in dataMap order.
            dataMap.forEach { map ->
                val name = map.key
                val value = map.value
                if (value.name == "custom1" || value.name == "custom2") {
                } else if (value.minBet > it.second.max) {
                    addList.add(name)
                } else if (value.minBet < it.second.min) {
                    removeList.add(name)
                }
            }
            nameList = removeList
            // keep the two largest chips below the table minimum
            if (nameList.size > 2) {
                nameList.removeAt(nameList.size - 1)
                nameList.removeAt(nameList.size - 1)
            } else {
                // With two or fewer chips below the minimum, none are removed. Example: min 100,
                // max 10000, with below-minimum minBets 1, 5, 10, 20 and 50. Then 1, 5 and 10 are
                // removed, 20 and 50 stay, and every chip above 10000 is dropped.
                nameList = mutableListOf()
            }
            nameList.forEach {
                // These removals change dataMap itself, so a later emission filters the map that
                // was already trimmed.
                dataMap.remove(it)
            }
            addList.forEach {
                dataMap.remove(it)
            }
            var viewPosition = 0
            // Numbers the surviving keys 0, 1, 2, … in map order. Since custom slots are never
            // removed, custom1 is always 0 and custom2 is always 1.
            dataMap.forEach { map ->
                val name = map.key
                val value = map.value
                viewPositionMap[viewPosition] = name
                viewPosition++
            }
            recyclerView = findViewById(R.id.chipRecyclerView)
            // A new five-column layout manager and adapter replace the previous ones on every
            // emission.
            val gridLayoutManager = GridLayoutManager(context, 5)
            settingChipAdaper = ChipAdapter(context, dataMap, viewPositionMap)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = settingChipAdaper
        }.addTo(bag)

        // Preferences are keyed by MediaType labels. Music, sound and live sound default to off,
        // video to on, and both volumes to 100.
        applySwitch(MediaType.Music, systemPrefences.getBoolean(MediaType.Music.label, false))
        applySwitch(MediaType.Sound, systemPrefences.getBoolean(MediaType.Sound.label, false))
        // Video is restored with setVideoChecked rather than applySwitch(Video). That avoids the
        // Video branch, which would overwrite the LiveSound preference and emit on tableOpen
        // during a plain restore. Setting isChecked in code does not run the click listeners
        // registered below.
        setVideoChecked(systemPrefences.getBoolean(MediaType.Video.label, true))
        applySwitch(MediaType.LiveSound, systemPrefences.getBoolean(MediaType.LiveSound.label, false))

        // Progress is restored before the seek-bar listeners are attached, so restoring neither
        // saves the value again nor changes the SoundManager volume.
        findViewById<SeekBar>(R.id.musicSeekBar).apply {
            this.progress = systemPrefences.getInt(MediaType.MusicVolume.label, 100)
        }
        findViewById<SeekBar>(R.id.soundSeekBar).apply {
            this.progress = systemPrefences.getInt(MediaType.SoundVolume.label, 100)
        }

        //音樂
        findViewById<View>(R.id.musicSwitch).findViewById<Switch>(R.id.systemSwitch).setOnClickListener {
            // A click listener runs after the Switch has toggled, so isChecked already holds the
            // new state.
            val isOpen = findViewById<View>(R.id.musicSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked
            systemPrefences.edit().putBoolean(MediaType.Music.label, isOpen).apply()
            applySwitch(MediaType.Music, isOpen)

            context?.let {
                // Turning music on enables music in SoundManager and starts a random background
                // track.
                if (isOpen) {
                    SoundManager.init(it)?.apply { setMusicEnabled(true) }
                    val soundManager = SoundManager.init(it)
                    soundManager?.apply {
                        this.playBgm(Bgm.Random)
                    }

                    findViewById<SeekBar>(R.id.musicSeekBar).progressDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.MULTIPLY)
                    findViewById<SeekBar>(R.id.musicSeekBar).isEnabled = true
                    // The +/- icons are enabled and disabled only in this handler; applySwitch
                    // does not touch them.
                    findViewById<ImageView>(R.id.musicAddIcon).isEnabled = true
                    findViewById<ImageView>(R.id.musicSubIcon).isEnabled = true

                } else {

                    // Turning music off disables music and stops the background track.
                    SoundManager.init(it)?.apply { setMusicEnabled(false) }
                    val soundManager = SoundManager.init(it)
                    soundManager?.apply {
                        this.stopBgm()
                    }
                    findViewById<SeekBar>(R.id.musicSeekBar).progressDrawable.setColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.MULTIPLY)
                    findViewById<SeekBar>(R.id.musicSeekBar).isEnabled = false
                    findViewById<ImageView>(R.id.musicAddIcon).isEnabled = false
                    findViewById<ImageView>(R.id.musicSubIcon).isEnabled = false
                }
            }
        }

        //音效
        findViewById<View>(R.id.soundSwitch).findViewById<Switch>(R.id.systemSwitch).setOnClickListener {
            // Same pattern as music, for sound effects.
            val isOpen = findViewById<View>(R.id.soundSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked
            systemPrefences.edit().putBoolean(MediaType.Sound.label, isOpen).apply()
            applySwitch(MediaType.Sound, isOpen)

            context?.let {
                if (isOpen) {
                    // Turning effects on does not play anything; it only re-enables effects and
                    // the volume controls.
                    SoundManager.init(it)?.apply { setSoundEnabled(true) }
                    findViewById<SeekBar>(R.id.soundSeekBar).progressDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.MULTIPLY)
                    findViewById<SeekBar>(R.id.soundSeekBar).isEnabled = true
                    findViewById<ImageView>(R.id.soundSubIcon).isEnabled = true
                    findViewById<ImageView>(R.id.soundAddIcon).isEnabled = true
                } else {
                    // Turning effects off also stops every sound that is already playing.
                    SoundManager.init(it)?.apply { setSoundEnabled(false) }
                    val soundManager = SoundManager.init(it)
                    soundManager?.apply {
                        this.stopAllSounds()
                    }
                    findViewById<SeekBar>(R.id.soundSeekBar).progressDrawable.setColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.MULTIPLY)
                    findViewById<SeekBar>(R.id.soundSeekBar).isEnabled = false
                    findViewById<ImageView>(R.id.soundSubIcon).isEnabled = false
                    findViewById<ImageView>(R.id.soundAddIcon).isEnabled = false
                }
            }
        }

        //自動開啟
        findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).setOnClickListener {
            // The Video switch is also the master for live sound (see applySwitch).
            val isOpen = findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked
            // applySwitch(Video) forces the live-sound switch to match, saves the LiveSound
            // preference and emits on tableOpen. Only after that is the Video preference saved.
            applySwitch(MediaType.Video, findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked)
            systemPrefences.edit().putBoolean(MediaType.Video.label, isOpen).apply()

            // Panel visibility is published after tableOpen, which applySwitch has already
            // emitted.
            UIStateHall.instance.panelVisible.onNext(isOpen)
        }

        //直播聲音
        findViewById<View>(R.id.liveSoundSwitch).findViewById<Switch>(R.id.systemSwitch).setOnClickListener {
            // Changing the live-sound switch on its own leaves the Video switch unchanged.
            val isOpen = findViewById<View>(R.id.liveSoundSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked
            applySwitch(MediaType.LiveSound, findViewById<View>(R.id.liveSoundSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked)
            systemPrefences.edit().putBoolean(MediaType.LiveSound.label, isOpen).apply()

            // The same tableOpen stream that the Video switch drives, here carrying only the
            // live-sound state.
            TableManager.instance.tableOpen.onNext(isOpen)
        }

        // Drives music volume from the bar, whether the change comes from a drag or from the +/-
        // icons.
        findViewById<SeekBar>(R.id.musicSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                context?.let {
                    SoundManager.init(it)?.apply {
                        // Volume follows every progress change, including programmatic ones from
                        // the +/- icons, and each change is saved.
                        setMusicVolume(seekBar?.progress!!)
                    }
                }
                // Saves the progress argument, which matches the bar's current progress used for
                // the volume above.
                systemPrefences.edit().putInt(MediaType.MusicVolume.label, progress).apply()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Applies and saves the final position again when the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                context?.let {
                    SoundManager.init(it)?.apply {
                        setMusicVolume(seekBar?.progress!!)
                    }
                }
                systemPrefences.edit().putInt(MediaType.MusicVolume.label, seekBar?.progress!!).apply()
            }
        })

        // Steps the effect volume by 5, then caps it at 100. Each step passes through
        // onProgressChanged, so the volume is applied and saved. Example: 98 becomes 103 and is
        // then capped at 100.
        findViewById<ImageView>(R.id.soundAddIcon).setOnClickListener {
            findViewById<SeekBar>(R.id.soundSeekBar).progress = findViewById<SeekBar>(R.id.soundSeekBar).progress + 5
            if (findViewById<SeekBar>(R.id.soundSeekBar).progress > 100) {
                findViewById<SeekBar>(R.id.soundSeekBar).progress = 100
            }
        }

        // Steps the effect volume down by 5 and floors it at 0. Example: 3 becomes -2 and is then
        // set to 0.
        findViewById<ImageView>(R.id.soundSubIcon).setOnClickListener {
            findViewById<SeekBar>(R.id.soundSeekBar).progress = findViewById<SeekBar>(R.id.soundSeekBar).progress - 5
            if (findViewById<SeekBar>(R.id.soundSeekBar).progress < 0) {
                findViewById<SeekBar>(R.id.soundSeekBar).progress = 0
            }
        }

        // Same step-and-cap logic for the music bar.
        findViewById<ImageView>(R.id.musicAddIcon).setOnClickListener {
            findViewById<SeekBar>(R.id.musicSeekBar).progress = findViewById<SeekBar>(R.id.musicSeekBar).progress + 5
            if (findViewById<SeekBar>(R.id.musicSeekBar).progress > 100) {
                findViewById<SeekBar>(R.id.musicSeekBar).progress = 100
            }
        }

        // Same step-and-floor logic for the music bar.
        findViewById<ImageView>(R.id.musicSubIcon).setOnClickListener {
            findViewById<SeekBar>(R.id.musicSeekBar).progress = findViewById<SeekBar>(R.id.musicSeekBar).progress - 5
            if (findViewById<SeekBar>(R.id.musicSeekBar).progress < 0) {
                findViewById<SeekBar>(R.id.musicSeekBar).progress = 0
            }
        }

        // Mirrors the music seek bar, using setSoundVolume and the SoundVolume key.
        findViewById<SeekBar>(R.id.soundSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                context?.let {
                    SoundManager.init(it)?.apply {
                        setSoundVolume(seekBar?.progress!!)
                    }
                }
                systemPrefences.edit().putInt(MediaType.SoundVolume.label, progress).apply()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                context?.let {
                    SoundManager.init(it)?.apply {
                        setSoundVolume(seekBar?.progress!!)
                    }
                }
                systemPrefences.edit().putInt(MediaType.SoundVolume.label, seekBar?.progress!!).apply()
            }
        })

        // Receives a pair of slot name and amount from the custom-chip editor and updates that
        // slot's grid cell directly, without rebuilding the adapter.
        TableManager.instance.selectedCustomChip.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // An empty name is ignored.
            if (it.first != "") {
                // The position comes from the order of dataMap: "custom1" maps to 0, and any other
                // name maps to 1.
                val position = if (it.first == "custom1") {
                    0
                } else {
                    1
                }
                // Needs settingChipAdaper, so chipSubject must have emitted first. The holder for
                // that position must also exist and be a ChipViewHolder.
                val holder = settingChipAdaper.holdersByPosition[position] as ChipViewHolder
                // An amount of -1 marks the slot as having no amount.
                if (it.second != -1L) {
                    // Stores the amount in dataMap, shows it formatted, at full opacity and with
                    // the ok mark. Example: 2500 is stored as minBet 2500 and formatted for the
                    // label.
                    dataMap[it.first]?.minBet = it.second
                    holder.chipButton.alpha = 1F
                    holder.chipText.text = formatDecimal(it.second.toDouble(), true)
                    settingChipAdaper.setSelected(it.first, dataMap[it.first]?.isSelected == true)

                    holder.okImage.visibility = View.VISIBLE
                    holder.addImage.visibility = View.INVISIBLE
                } else {
                    // The slot's stored minBet is left as it was. The cell is dimmed to half
                    // opacity and shows the add image.
                    holder.chipButton.alpha = 0.5F
                    holder.addImage.visibility = View.VISIBLE
                    holder.okImage.visibility = View.INVISIBLE
                    settingChipAdaper.setSelected(it.first, dataMap[it.first]?.isSelected == false)
                }
            }
        }.addTo(bag)
    }

    /**
     * Clears this view's subscriptions and the view model's subscriptions too.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Removes the listeners on the seek bars and switches before disposing subscriptions.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewById<View>(R.id.musicSwitch).findViewById<Switch>(R.id.systemSwitch).setOnCheckedChangeListener(null)
        findViewById<SeekBar>(R.id.musicSeekBar).setOnSeekBarChangeListener(null)
        findViewById<View>(R.id.soundSwitch).findViewById<Switch>(R.id.systemSwitch).setOnCheckedChangeListener(null)
        findViewById<SeekBar>(R.id.soundSeekBar).setOnSeekBarChangeListener(null)
        findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).setOnCheckedChangeListener(null)
        // CompositeDisposable.clear disposes the current subscriptions but keeps the container
        // usable, so the next onAttachedToWindow can add new ones to the same bag.
        bag.clear()
    }

    /**
     * Sets the Video switch and shows the matching on/off label, without touching live sound,
     * preferences or any stream.
     */
    fun setVideoChecked(isChecked: Boolean) {
        findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked = isChecked
        if (isChecked) {
            findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.INVISIBLE
            findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.VISIBLE
            findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.INVISIBLE
        }
    }

    /**
     * Brings one switch and its on/off labels into line with isOpen. Music and Sound also enable
     * or disable their seek bar and tint it white when on, grey when off. Other MediaType values
     * do nothing.
     */
    fun applySwitch(type: MediaType, isOpen: Boolean) {
        when (type) {
            MediaType.Music -> {
                findViewById<View>(R.id.musicSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked = isOpen
                if (isOpen) {
                    findViewById<View>(R.id.musicSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.INVISIBLE
                    findViewById<View>(R.id.musicSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.VISIBLE
                    findViewById<SeekBar>(R.id.musicSeekBar).progressDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.MULTIPLY)
                    findViewById<SeekBar>(R.id.musicSeekBar).isEnabled = true
                } else {
                    findViewById<View>(R.id.musicSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.VISIBLE
                    findViewById<View>(R.id.musicSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.INVISIBLE
                    findViewById<SeekBar>(R.id.musicSeekBar).isEnabled = false
                    findViewById<SeekBar>(R.id.musicSeekBar).progressDrawable.setColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.MULTIPLY)
                }
            }
            MediaType.Sound -> {
                findViewById<View>(R.id.soundSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked = isOpen
                if (isOpen) {
                    findViewById<View>(R.id.soundSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.INVISIBLE
                    findViewById<View>(R.id.soundSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.VISIBLE

                    findViewById<SeekBar>(R.id.soundSeekBar).progressDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.MULTIPLY)
                    findViewById<SeekBar>(R.id.soundSeekBar).isEnabled = true
                } else {
                    findViewById<View>(R.id.soundSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.VISIBLE
                    findViewById<View>(R.id.soundSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.INVISIBLE

                    findViewById<SeekBar>(R.id.soundSeekBar).isEnabled = false
                    findViewById<SeekBar>(R.id.soundSeekBar).progressDrawable.setColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.MULTIPLY)
                }
            }
            // Video also drives live sound: it presses and checks, or clears, the live-sound
            // switch and shows its label to match.
            MediaType.Video -> {
                findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked = isOpen
                if (isOpen) {
                    findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.INVISIBLE
                    findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.VISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.INVISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.VISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<Switch>(R.id.systemSwitch).apply {
                        this.isPressed = true
                        this.isChecked = true
                    }

                    // Saves the LiveSound preference as the Video switch's state, so the two
                    // preferences agree after this call. The Video preference itself is not saved
                    // here.
                    systemPrefences.edit().putBoolean(
                        MediaType.LiveSound.label, findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked
                    ).apply()

                    // Publishes the Video switch's state on tableOpen.
                    TableManager.instance.tableOpen.onNext(findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked)
                } else {
                    findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.VISIBLE
                    findViewById<View>(R.id.videoSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.INVISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.VISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.INVISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<Switch>(R.id.systemSwitch).apply {
                        this.isPressed = false
                        this.isChecked = false
                    }

                    systemPrefences.edit().putBoolean(
                        MediaType.LiveSound.label, findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked
                    ).apply()

                    TableManager.instance.tableOpen.onNext(findViewById<View>(R.id.videoSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked)
                }
            }

            // Changes only the switch and its labels; nothing is saved and nothing is emitted.
            MediaType.LiveSound -> {
                findViewById<View>(R.id.liveSoundSwitch).findViewById<Switch>(R.id.systemSwitch).isChecked = isOpen
                if (isOpen) {
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.INVISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.closeSysTextView).visibility = View.VISIBLE
                    findViewById<View>(R.id.liveSoundSwitch).findViewById<XbbTextView>(R.id.openSysTextView).visibility = View.INVISIBLE
                }
            }

            else -> {
            }
        }
    }

    /**
     * Builds the chip configuration from dataMap and the adapter's selections, sends it through
     * GameManager, then emits -1 on closeEvents.
     */
    fun sendChipSettings() {
        val settingDicts = mutableMapOf<String, Any>()
        dataMap.forEach {
            // Despite its name, viewPosition holds the dataMap key, not a grid position.
            val viewPosition = it.key
            val chipItem = it.value
            // A name in selectedNames flips that chip's stored selection, so selectedNames acts as
            // a set of toggles rather than the final choice. Example: "100" stored false and
            // present in the set becomes true.
            val selectedNames = settingChipAdaper.selectedNames

            chipItem.isSelected = if (selectedNames.contains(chipItem.name)) {
                !(chipItem.isSelected)
            } else {
                chipItem.isSelected
            }

            // Custom slots are always sent as "<minBet>_1" or "<minBet>_0". Example: custom1 with
            // minBet 2500 and selected gives "2500_1".
            if (viewPosition == "custom1" || viewPosition == "custom2") {
                settingDicts[chipItem.name] = if (chipItem.isSelected) {
                    chipItem.minBet.toString() + "_1"
                } else {
                    chipItem.minBet.toString() + "_0"
                }
            } else {
                // Fixed chips are sent only when selected, keyed by their display name and valued
                // by minBet. Example: the chip under key "1000" is sent as "1,000" with value
                // 1000.
                if (chipItem.isSelected) {
                    settingDicts[chipItem.name] = chipItem.minBet
                }
            }
        }

        // An empty result is sent as the single entry "0" with value 0.
        if (settingDicts.isEmpty()) {
            settingDicts["0"] = 0
        }

        // Clearing the toggles after they are written into dataMap keeps a later call from
        // flipping the same chips a second time.
        settingChipAdaper.clearSelection()
        GameManager.instance.sendSetChips(settingDicts)
        UIStateHall.instance.closeEvents.onNext(-1L)
    }
}
