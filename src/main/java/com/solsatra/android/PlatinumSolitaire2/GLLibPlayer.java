/*
 * Steps a sprite animation through its aframes by elapsed time and paints the current one. It also
 * keeps a fixed set of sound channels, each holding at most one media player. Timing comes from
 * the sprite's aframe tables: each aframe lasts its time value in ticks of 1000 / sprite_animFPS
 * ms, and Update moves across as many aframes as the elapsed time covers. Sounds are loaded as
 * bytes from a pack, which needs Snd_Init and GLLib.Pack_LoadMIME to have run first. Every play
 * creates a new player.
 */
package com.solsatra.android.PlatinumSolitaire2;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays a sprite animation at a position (instance part), and holds the sound channels (static
 * Snd_* part, played through javax.microedition.media).
 */
class GLLibPlayer {
	ASprite sprite;
	int posX;
	int posY;

	/** Current anim, -1 = none. */
	private int anim = -1;
	/** Current aframe within the anim. */
	private int aframe;
	/** Milliseconds spent in the current aframe. */
	private int elapsed;
	/** Loops still to play; negative = forever. */
	private int loopsLeft = -1;
	/**
	 * Starts true because no anim is set.
	 */
	private boolean over = true;

	GLLibPlayer(ASprite sprite, int x, int y) {
		this.sprite = sprite;
		posX = x;
		posY = y;
	}

	void SetSprite(ASprite sprite) {
		this.sprite = sprite;
	}

	/** Starts anim from its first aframe; loops 1 = once, n = n times, -1 = forever; anim -1 = none. */
	void SetAnim(int anim, int loops) {
		this.anim = anim;
		aframe = 0;
		elapsed = 0;
		loopsLeft = loops;
		// An anim with no aframes counts as over, so Update never reads its tables.
		over = anim < 0 || sprite._anims_naf[anim] == 0;
	}

	/** Starts anim, looping forever. */
	void SetAnim(int anim) {
		SetAnim(anim, -1);
	}

	int GetAnim() {
		return anim;
	}

	/** Current aframe index within the anim. */
	int GetFrame() {
		return aframe;
	}

	/** True once a finite anim has played all its loops, and when no anim is set. */
	boolean IsAnimOver() {
		return over;
	}

	void SetPos(int x, int y) {
		posX = x;
		posY = y;
	}

	/** Advances the anim by dt milliseconds; an aframe lasts time ticks (at least 1) of 1000 / sprite_animFPS ms. */
	void Update(int dt) {
		if (over)
			return;
		elapsed += dt;
		int n = sprite._anims_naf[anim];
		while (true) {
			int time = sprite._aframes_time[sprite._anims_af_start[anim] + aframe];
			// Example: time 3 at 10 anim fps lasts 3 × 100 = 300 ms; time 0 counts as one tick.
			int duration = Math.max(time, 1) * (1000 / GLLibConfig.sprite_animFPS);
			if (elapsed < duration)
				return;
			// The time left over carries into the next aframe, and the loop lets a large dt skip
			// several aframes.
			elapsed -= duration;
			if (aframe + 1 < n) {
				aframe++;
			}
			else if (loopsLeft > 0 && --loopsLeft == 0) {
				over = true;
				elapsed = 0;
				return;
			}
			else {
				aframe = 0;
			}
		}
	}

	/** Paints the current aframe at (posX, posY) plus the aframe offset into GLLib.g. */
	void Render() {
		if (anim < 0 || sprite._anims_naf[anim] == 0)
			return;
		int af = sprite._anims_af_start[anim] + aframe;
		sprite.PaintFrame(GLLib.g, sprite._aframes_frame[af], posX + sprite.GetAFramesOX(af), posY + sprite._aframes_oy[af], 0);
	}

	// ----------------------------------------------------------------------------------------
	// Sound

	/** Loaded sounds: file bytes and MIME type per slot. */
	private static byte[][] s_snd_data;
	private static String[] s_snd_mime;
	/** Per channel: the player and the sound index last played on it. */
	private static Player[] s_snd_player = new Player[GLLibConfig.sound_numberOfChannels];
	private static int[] s_snd_index = new int[GLLibConfig.sound_numberOfChannels];

	static {
		// -1 marks a channel on which nothing has been played.
		Arrays.fill(s_snd_index, -1);
	}

	/** Makes nbSounds empty sound slots. */
	static void Snd_Init(int nbSounds) {
		s_snd_data = new byte[nbSounds][];
		s_snd_mime = new String[nbSounds];
	}

	/**
	 * Loads sound index of pack: the entry is a u8 index into the MIME table (GLLib.Pack_LoadMIME)
	 * followed by the sound file.
	 */
	static void Snd_LoadSound(String pack, int index) {
		// The pack is closed again right after reading, so a later GLLib.Pack_ReadData without a
		// Pack_Open reloads this sound pack.
		GLLib.Pack_Open(pack);
		byte[] entry = GLLib.Pack_ReadData(index);
		GLLib.Pack_Close();
		s_snd_mime[index] = GLLib.s_pack_mimeTypes[entry[0] & 0xFF];
		// Drops the leading MIME index byte, keeping only the sound file.
		s_snd_data[index] = Arrays.copyOfRange(entry, 1, entry.length);
	}

	/**
	 * Stops the channel, then plays sound soundIdx on it: loops 0 = forever, n = n times. volume and
	 * priority are not used. A sound that fails to play is reported and skipped.
	 */
	static void Snd_Play(int channel, int soundIdx, int loops, int volume, int priority) {
		Snd_Stop(channel);
		// The index is recorded even when the sound is not loaded.
		s_snd_index[channel] = soundIdx;
		if (s_snd_data == null || s_snd_data[soundIdx] == null)
			return;
		try {
			Player p = Manager.createPlayer(new ByteArrayInputStream(s_snd_data[soundIdx]), s_snd_mime[soundIdx]);
			// Stored before realize, so a player that fails later is still closed by the next
			// Snd_Stop.
			s_snd_player[channel] = p;
			p.realize();
			p.prefetch();
			// 0 maps to -1, the media API's loop-forever count.
			p.setLoopCount(loops == 0 ? -1 : loops);
			p.start();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void Snd_Stop(int channel) {
		Player p = s_snd_player[channel];
		if (p == null)
			return;
		// Cleared first, and close always runs, even when stop throws.
		s_snd_player[channel] = null;
		try {
			p.stop();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		p.close();
	}

	static void Snd_StopAllSounds() {
		for (int i = 0; i < s_snd_player.length; i++)
			Snd_Stop(i);
	}

	/** True while the channel's player is started. */
	static boolean Snd_IsPlaying(int channel) {
		Player p = s_snd_player[channel];
		return p != null && p.getState() == Player.STARTED;
	}

	/** The sound index last played on the channel, -1 if none. */
	static int Snd_GetCurrentSoundIndex(int channel) {
		return s_snd_index[channel];
	}

	/** Per-frame housekeeping: players stay with their channel until stopped, so nothing to do. */
	static void Snd_Update() {
	}
}
