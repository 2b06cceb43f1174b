/*
 * Plays short game effects through a SoundPool and one background track through a MediaPlayer,
 * keeping a single shared instance in the companion. init builds that instance once and on later
 * calls only swaps the context. release stops everything, frees both players and clears the
 * instance, so the next init reloads all assets. Construction reads the enabled flags and volumes
 * from the "System" preferences, then queues every effect asset for loading. The play calls check
 * the enabled and muted flags first, scale the 0–100 volume to 0.0–1.0, and background tracks
 * chain on completion by alternating Main1 and Main2.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import app.zenlarel.game.enummap.MediaType

class SoundManager(context: Context) {
  companion object {

    /**
     * Null until init and again after release.
     */
    private var instance: SoundManager? = null

    /** 初始化音效管理器 */
    fun init(context: Context): SoundManager? {
      if (instance == null) {
        instance = SoundManager(context)
      } else {
        // The pool and loaded samples are kept on repeat calls; only the context used for asset
        // access changes.
        instance?.context = context
      }

      return instance
    }

    fun release() {
      instance?.stopBgm()
      instance?.stopAllSounds()
      instance?.soundPool?.release()
      instance?.musicPlayer?.release()
      instance = null
    }
  }

  private val soundPool: SoundPool
  /**
   * The pool's sample id is first; the Boolean is always stored as false here.
   */
  private val soundIds = mutableMapOf<SoundEffect, Pair<Int, Boolean>>()
  /**
   * Holds the stream id from every play call so stopAllSounds can stop them; only stopAllSounds
   * clears it.
   */
  private val streamIds = mutableListOf<Int>()

  /**
   * Pending loads: raised by the number of requests after they are queued, lowered by the load
   * listener.
   */
  private var loadedCount = 0
  private var loadComplete = false
  private var musicPlayer: MediaPlayer? = null
  private var bgmPlaying = false

  /**
   * Last track actually started; the completion listener reads it to choose the next one.
   */
  private var bgm = Bgm.Random
  fun isBgmPlaying(): Boolean = bgmPlaying

  private var musicEnabled = true
  private var soundEnabled = true
  private var musicVolume = 50
  private var soundVolume = 50
  private var muted = false

  private var context: Context? = context

  fun hasNoContext(context: Context?): Boolean = context == null

  init {
    val audioAttributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_GAME)
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .build()

    val sharedPref = context.getSharedPreferences("System", Context.MODE_PRIVATE)
    // Enabled flags default to false when never saved, while volumes default to 50.
    musicEnabled = sharedPref.getBoolean(MediaType.Music.label, false)
    soundEnabled = sharedPref.getBoolean(MediaType.Sound.label, false)
    musicVolume = sharedPref.getInt(MediaType.MusicVolume.label, 50)
    soundVolume = sharedPref.getInt(MediaType.SoundVolume.label, 50)

    soundPool = SoundPool.Builder()
      .setAudioAttributes(audioAttributes)
      .setMaxStreams(5)
      .build()

    loadSounds()
  }

  fun loadSounds() {
    // Status 0 means the sample loaded; only successes count down, and loadComplete turns true
    // once the count reaches zero.
    soundPool.setOnLoadCompleteListener { _, _, status ->
      if (status == 0) {
        loadedCount--
      } // sampleId, status, 成功, 失敗
      if (loadedCount == 0) {
        loadComplete = true
      }
    }

    // use closes each asset descriptor after load; context must be non-null here or the !! throws.
    soundIds[SoundEffect.GeneralClick] =
      context!!.assets.openFd("mp3_00_btn_normal.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.Cancel] =
      context!!.assets.openFd("mp3_01_btn_cancel.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.PlaceChip] =
      context!!.assets.openFd("mp3_02_chip_1.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.SelectChip] =
      context!!.assets.openFd("mp3_03_chip_2.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.BetSuccess] =
      context!!.assets.openFd("mp3_04_green_btn.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.CountDownWarning] =
      context!!.assets.openFd("mp3_06_countdown.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.BettingStop] =
      context!!.assets.openFd("mp3_07_times_up.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.Winning] =
      context!!.assets.openFd("mp3_08_congratulations.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.PokerDealing] =
      context!!.assets.openFd("mp3_09_deal.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.FantanBetOpen] =
      context!!.assets.openFd("mp3_fantan_bet_open.mp3").use { soundPool.load(it, 1) } to false
    soundIds[SoundEffect.FantanBetClose] =
      context!!.assets.openFd("mp3_fantan_bet_close.mp3").use { soundPool.load(it, 1) } to false

    // Adds the number of distinct effects queued above, eleven.
    loadedCount += soundIds.size // 每次 load 會異步回呼一次
  }

  fun stopAllSounds() {
    streamIds.forEach { streamId ->
      soundPool.stop(streamId)
    }
    streamIds.clear()
  }

  fun playSound(sound: SoundEffect) {
    if (!soundEnabled || muted) return
    if (hasNoContext(context) && loadComplete) return

    // Volume 50 becomes 0.5 on both channels; the call uses priority 1, no loop and normal rate
    // 1.0.
    val vol = soundVolume / 100f
    // The effect needs an entry in soundIds or the !! throws.
    streamIds.add(soundPool.play(soundIds[sound]!!.first, vol, vol, 1, 0, 1.0f))
  }

  fun playBgm(bgmType: Bgm) {
    if (!musicEnabled || muted) return
    if (hasNoContext(context) && loadComplete) return

    var finalBgmType = bgmType
    // Random resolves to Main1 or Main2 with equal odds before the asset is opened.
    if (finalBgmType == Bgm.Random) {
      finalBgmType = if ((1..2).random() == 1) {
        Bgm.Main1
      } else {
        Bgm.Main2
      }
    }

    val afd = context!!.assets.openFd(finalBgmType.fileName)

    // The previous player is stopped and released before a new one is made, so only one track
    // plays.
    musicPlayer?.stop()
    musicPlayer?.release()
    musicPlayer = null

    musicPlayer = MediaPlayer()
    // After Main1 comes Main2; after any other track comes Main1.
    musicPlayer!!.setOnCompletionListener {
      this.playBgm(if (bgm == Bgm.Main1) Bgm.Main2 else Bgm.Main1)
    }
    afd.use { musicPlayer!!.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
    // prepare is synchronous and blocks the calling thread until the file is ready.
    musicPlayer!!.prepare()
    musicPlayer!!.start()
    musicPlayer!!.setVolume(musicVolume / 100f, musicVolume / 100f)

    bgmPlaying = true
    this.bgm = finalBgmType
  }

  /**
   * Only stops playback; the player object stays until the next playBgm or release.
   */
  fun stopBgm() {
    musicPlayer?.stop()
    bgmPlaying = false
  }

  fun setMuted(bool: Boolean) {
    muted = bool
  }

  /** 控制是否開啟音效 */
  fun setMusicEnabled(bool: Boolean) {
    musicEnabled = bool
  }

  fun setSoundEnabled(bool: Boolean) {
    soundEnabled = bool
  }

  fun setMusicVolume(volume: Int) {
    musicVolume = volume
    if (musicPlayer == null) {
      musicPlayer = MediaPlayer()
    }
    // The stored value also applies to tracks started later.
    musicPlayer?.setVolume(volume / 100f, volume / 100f)
  }

  fun setSoundVolume(volume: Int) {
    // Takes effect on the next playSound; streams already playing keep their volume.
    soundVolume = volume
  }
}
