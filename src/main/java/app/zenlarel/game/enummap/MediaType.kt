/*
 * Lists media channels and volume settings; each label repeats its constant's name.
 */
package app.zenlarel.game.enummap

enum class MediaType private constructor(val label: String?) {
	Music("Music"),
	Sound("Sound"),
	Video("Video"),
	LiveSound("LiveSound"),

	MusicVolume("MusicVolume"),
	SoundVolume("SoundVolume");

}
