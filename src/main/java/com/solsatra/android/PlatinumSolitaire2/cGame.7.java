package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine {
    public static int m_nAccountMoney;
    public static int m_nCurrentGame;
    public static int m_nBetPos;
    public static int m_nLocationIndex = 2;
    public static int s_nObjectCount;
    public static int s_nTracks;
    public static int s_nRunningCinematicFirstTrack;
    public static int s_nRunningCinematicIndex;
    public static int s_nRunningCinematicSize;
    public static int s_nCinematicsCount;
    public static short[] s_aryObjectStart;
    public static short[] s_aryObjectID;
    public static int[] s_aryCinematicFlags;
    public static short[] s_aryCinematicID;
    public static byte[] s_aryCinematicSize;
    public static short[] s_aryTracksStart;
    public static byte[] s_aryTrackType;
    public static int[] s_aryTrackStartX;
    public static int[] s_aryTrackStartY;
    public static boolean[] s_aryTrackRunning;
    public static int[] s_aryTrackTime;
    public static int[] s_aryTrackNext;
    public static byte[] s_aryTrackFlags;
    public static int[] s_aryTrackPrev;
    public static int[] s_aryTrackEnd;
    public static int[] s_aryTrackObjects;
    public static byte[] s_aryLevelData;
    public static byte[] s_aryTracks;
    public static boolean m_bHandVisible = true;

    static boolean s_bObjectVisible;
    static int s_nObjectAnim;
    static int s_nObjectPalette;
    static int s_nObjectPosX;
    static int s_nObjectPosY;

    static int m_currentPointerReleasedX;
    static int m_currentPointerReleasedY;

    public static void Update_Game_Bet() {
        boolean bMinusBetSum = false;
        boolean bPlusBetSum = false;
        // An X of -1 means no pointer release is pending. The release is cleared once it has been
        // read, so one tap moves the bet at most once.
        if(m_currentPointerReleasedX != -1) {
            if(isInRectangle(m_currentPointerReleasedX, m_currentPointerReleasedY, 0, 240, 80, 120)) {
                bMinusBetSum = true;
            } else if(isInRectangle(m_currentPointerReleasedX, m_currentPointerReleasedY, 240, 240, 80, 120)) {
                bPlusBetSum = true;
            }
            clearPointer();
        }
        if(bMinusBetSum || WasKeyPressed_GameControl(3)) {
            if(m_nBetPos > 0) {
                // The row for the current game starts at m_nCurrentGame - 20, so m_nCurrentGame
                // must be at least 20. The bet only steps down onto a non-negative entry.
                if(m_aryCardsStoreInfo[m_nCurrentGame - 20][m_nBetPos - 1] >= 0) {
                    m_nBetPos--;
                    setBetInfo();
                }
            }
        } else if(bPlusBetSum || WasKeyPressed_GameControl(4)) {
            if(m_nBetPos < m_aryCardsStoreInfo[m_nCurrentGame - 20].length - 1) {
                // The bet only steps up to a level the account can cover.
                if(m_nAccountMoney >= getBetSum(m_nBetPos + 1)) {
                    m_nBetPos++;
                    setBetInfo();
                }
            }
        } else if(WasKeyPressedEx(5) || WasKeyPressedEx(18)) {
            ResetGameStatistic();
            m_bHandVisible = true;
            Play_Sound(0, m_nLocationIndex + 8, 1, true);
            saveAccountSettings();
            Init_SoftKeys(m_nCurrentGame);
            // The base message id is 687 + 2 * betPos, plus a random offset. For example, betPos 3
            // gives 693 before the offset.
            Show_CharacterMessage((m_nBetPos << 1) + 687 + Math_Rand(0, 2), m_nCurrentGame, false, false);
        } else if(WasKeyPressedEx(19)) {
            Init_Yes_No(10);
        }
    }

    public static void Paint_Game_Bet(Graphics g) {
        cGame.drawScene(g, 13, 0, 0);
    }

    /**
     * Writes eight bytes starting at pos and returns pos + 8.
     */
    static int SetLong(byte[] buf, int pos, int val) {
        int i = pos;
        i++;
        buf[pos] = (byte) (val & 255);
        pos = i + 1;
        buf[i] = (byte) ((val >>> 8) & 255);
        i = pos + 1;
        buf[pos] = (byte) ((val >>> 16) & 255);
        pos = i + 1;
        buf[i] = (byte) ((val >>> 24) & 255);
        i = pos + 1;
        buf[pos] = (byte) ((val >>> 32) & 255);
        pos = i + 1;
        buf[i] = (byte) ((val >>> 40) & 255);
        i = pos + 1;
        buf[pos] = (byte) ((val >>> 48) & 255);
        pos = i + 1;
        buf[i] = (byte) ((val >>> 56) & 255);
        return pos;
    }

    /**
     * Writes val little-endian into four bytes and returns pos + 4. For example, 0x12345678 is
     * stored as 78 56 34 12.
     */
    static int SetInt(byte[] buf, int pos, int val) {
        int i = pos;
        i++;
        buf[pos] = (byte) (val & 255);
        pos = i + 1;
        buf[i] = (byte) ((val >>> 8) & 255);
        i = pos + 1;
        buf[pos] = (byte) ((val >>> 16) & 255);
        pos = i + 1;
        buf[i] = (byte) ((val >>> 24) & 255);
        return pos;
    }

    static int SetShort(byte[] buf, int pos, short val) {
        int i = pos;
        i++;
        buf[pos] = (byte) (val & 255);
        pos = i + 1;
        buf[i] = (byte) ((val >>> 8) & 255);
        return pos;
    }

    static int SetByte(byte[] buf, int pos, byte val) {
        int i = pos;
        pos = i + 1;
        buf[i] = val;
        return pos;
    }

    static int GetLong(byte[] buf, int pos) {
        int ret = 0;
        int i = pos + 1;
        ret = 0 | (buf[pos] & 255);
        pos = i + 1;
        ret |= (buf[i] & 255) << 8;
        i = pos + 1;
        ret |= (buf[pos] & 255) << 16;
        pos = i + 1;
        ret |= (buf[i] & 255) << 24;
        i = pos + 1;
        ret |= (buf[pos] & 255) << 32;
        pos = i + 1;
        ret |= (buf[i] & 255) << 40;
        i = pos + 1;
        ret |= (buf[pos] & 255) << 48;
        ret |= (buf[i] & 255) << 56;
        return ret;
    }

    /**
     * Reads four bytes little-endian, the inverse of SetInt.
     */
    static int GetInt(byte[] buf, int pos) {
        int ret = 0;
        int i = pos + 1;
        ret = 0 | (buf[pos] & 255);
        pos = i + 1;
        ret |= (buf[i] & 255) << 8;
        i = pos + 1;
        ret |= (buf[pos] & 255) << 16;
        ret |= (buf[i] & 255) << 24;
        return ret;
    }

    /**
     * Reads two bytes little-endian. The short cast sign-extends the result, so bytes FF FF read
     * as -1 and anything at or above 0x8000 comes back negative.
     */
    static short GetShort(byte[] buf, int pos) {
        short ret = 0;
        int i = pos + 1;
        ret = (short) (0 | (buf[pos] & 255));
        ret = (short) (ret | ((buf[i] & 255) << 8));
        return ret;
    }

    static byte GetByte(byte[] buf, int pos) {
        return buf[pos];
    }

    /**
     * Pack entry `level` holds the object records and entry `level + 1` holds the cinematics. Both
     * are read before the pack is closed.
     */
    static void InitCinematics(int level) {
        Pack_Open("/2");
        byte[] cinematics = Pack_ReadData(level + 1);
        byte[] leveldata = Pack_ReadData(level);
        Pack_Close();
        Dbg("Init cinematics...");
        int pos = 0 + 1;
        s_nTracks = 0;
        // The header is a count byte followed by, per cinematic, a 2-byte ID and a 1-byte track
        // count. The count is a signed byte, so at most 127 cinematics are allowed.
        s_nCinematicsCount = cinematics[0];
        s_aryCinematicID = new short[s_nCinematicsCount];
        s_aryCinematicSize = new byte[s_nCinematicsCount];
        s_aryCinematicFlags = new int[s_nCinematicsCount];
        Dbg("_nCinematicsCount=" + s_nCinematicsCount);
        for (int i = 0; i < s_nCinematicsCount; i++) {
            s_aryCinematicID[i] = GetShort(cinematics, pos);
            pos += 2;
            s_aryCinematicSize[i] = (byte) GetByte(cinematics, pos);
            pos += 1;
            s_nTracks += s_aryCinematicSize[i];
            s_aryCinematicFlags[i] = 0;
        }
        Dbg("total tracks: " + s_nTracks);
        // This has one slot more than there are tracks. The extra slot holds the offset just past
        // the last track, so StartTrack can take any track's end from the start of track + 1.
        s_aryTracksStart = new short[(s_nTracks + 1)];
        s_aryTrackRunning = new boolean[s_nTracks];
        s_aryTrackTime = new int[s_nTracks];
        s_aryTrackType = new byte[s_nTracks];
        s_aryTrackFlags = new byte[s_nTracks];
        s_aryTrackPrev = new int[s_nTracks];
        s_aryTrackNext = new int[s_nTracks];
        s_aryTrackEnd = new int[s_nTracks];
        s_aryTrackStartX = new int[s_nTracks];
        s_aryTrackStartY = new int[s_nTracks];
        s_aryTrackObjects = new int[s_nTracks];
        for (int i2 = 0; i2 < s_nTracks; i2++) {
            s_aryTrackObjects[i2] = -1;
        }
        s_aryTracks = cinematics;
        int trackIndex = 0;
        for (int i3 = 0; i3 < s_nCinematicsCount; i3++) {
            int i4 = 0;
            while (i4 < s_aryCinematicSize[i3]) {
                Dbg("Track #" + trackIndex + " start=" + pos);
                s_aryTracksStart[trackIndex] = (short) pos;
                int pos2 = pos + 1;
                byte type = cinematics[pos];
                s_aryTrackType[trackIndex] = type;
                // A type-2 track has a flags byte and a 2-byte object ID after its type byte. The
                // ID is read later by StartTrack.
                if (type == (byte) 2) {
                    s_aryTrackFlags[trackIndex] = cinematics[pos2];
                    pos2 += 3;
                }
                short numKeyframes = GetShort(cinematics, pos2);
                pos2 += 2;
                Dbg("Track keyframes = " + numKeyframes);
                pos = pos2;
                // Each keyframe is a 2-byte time, a 1-byte command count, then the commands. This
                // walk only measures lengths so it can find where the next track starts.
                for (int i5 = 0; i5 < numKeyframes; i5++) {
                    pos += 2;
                    byte numCommands = (byte) GetByte(cinematics, pos);
                    pos++;
                    Dbg("\t\tncommands=" + numCommands);
                    for (int i6 = 0; i6 < numCommands; i6++) {
                        byte cmdType = (byte) GetByte(cinematics, pos);
                        pos++;
                        Dbg("\t\tcmdtype=" + cmdType);
                        // Commands 21, 23 and 24 carry 4 bytes and commands 22 and 100 carry 1
                        // byte. Any other type carries nothing, which matches the skip in
                        // RunNextCinematicStep.
                        switch (cmdType) {
                            case (byte) 21:
                            case (byte) 23:
                            case (byte) 24:
                                pos += 4;
                                break;
                            case (byte) 22:
                            case (byte) 100:
                                pos++;
                                break;
                        }
                    }
                }
                i4++;
                trackIndex++;
            }
        }
        s_aryTracksStart[s_nTracks] = (short) pos;
        s_aryLevelData = leveldata;
        // There are fixed room for 50 object records, so a level must not hold more.
        s_aryObjectStart = new short[50];
        s_aryObjectID = new short[50];
        s_nObjectCount = 0;
        int pos3 = 0;
        while (pos3 < s_aryLevelData.length) {
            s_aryObjectStart[s_nObjectCount] = (short) pos3;
            int nParamsCount = s_aryLevelData[pos3] & 0xff;
            pos3++;
            pos3 += 2;
            s_aryObjectID[s_nObjectCount] = GetShort(s_aryLevelData, pos3);
            pos3 += 2 + 4;
            // Each record is 2n + 3 bytes long, where n is its first byte. For example, n = 4
            // gives 11 bytes.
            pos3 += ((nParamsCount - 4) * 2) + 2;
            s_nObjectCount++;
        }
    }

    /**
     * Stopping first clears the bound object before it is rebound.
     */
    static void StartTrack(int track) {
        StopTrack(track);
        s_aryTrackRunning[track] = true;
        // The time starts at -1 because the first step increments it to 0, so a keyframe at time 0
        // fires on the first step.
        s_aryTrackTime[track] = -1;
        s_aryTrackPrev[track] = -1;
        s_aryTrackEnd[track] = s_aryTracksStart[track + 1];
        s_aryTrackStartX[track] = 0;
        s_aryTrackStartY[track] = 0;
        int pos = s_aryTracksStart[track] + 2;
        switch (s_aryTrackType[track]) {
            // The type-2 object ID sits 2 bytes into the track. Skipping it and the 2-byte
            // keyframe count puts pos on the first keyframe.
            case (byte) 2:
                s_aryTrackObjects[track] = GetShort(s_aryTracks, pos);
                pos += 2;
                break;
        }
        pos += 2;
        s_aryTrackNext[track] = pos;
    }

    static void StopTrack(int track) {
        s_aryTrackRunning[track] = false;
        s_aryTrackObjects[track] = -1;
    }

    static void StopAllTracks() {
        for (int i = 0; i < s_nTracks; i++) {
            StopTrack(i);
        }
    }

    /**
     * Starts the first cinematic whose ID matches and returns false if none does.
     */
    static boolean StartCinematicID(int id, boolean loop) {
        boolean found;
        for (int i = 0; i < s_nCinematicsCount; i++) {
            if (s_aryCinematicID[i] == id) {
                StartCinematic(i, loop);
                found = true;
                return found;
            }
        }
        found = false;
        return found;
    }

    static void StartCinematic(int index, boolean loop) {
        s_nRunningCinematicIndex = index;
        int firstTrack = 0;
        // A cinematic's tracks follow those of all earlier cinematics. For example, sizes 3 and 2
        // put cinematic 2's first track at 5.
        for (int i = 0; i < index; i++) {
            firstTrack += s_aryCinematicSize[i];
        }
        s_nRunningCinematicFirstTrack = firstTrack;
        s_nRunningCinematicSize = s_aryCinematicSize[index];
        for (int i2 = 0; i2 < s_nRunningCinematicSize; i2++) {
            StartTrack(s_nRunningCinematicFirstTrack + i2);
        }
        if (loop) {
            s_aryCinematicFlags[index] |= 1;
        }
    }

    static void StopCinematic() {
        // An index of -1 makes UpdateCinematic stop stepping.
        s_nRunningCinematicIndex = -1;
        for (int i = 0; i < s_nRunningCinematicSize; i++) {
            StopTrack(s_nRunningCinematicFirstTrack + i);

        }
    }

    static boolean RunNextCinematicStep(int track) {
        boolean bFinished;
        int nexttime;
        // A next offset of -1 marks a track that has run out of keyframes. That track and any
        // out-of-range track both count as finished.
        if (track >= s_aryTrackNext.length || s_aryTrackNext[track] == -1) {
            bFinished = true;
        } else {
            s_aryTrackTime[track] = s_aryTrackTime[track] + 1;
            bFinished = false;
            nexttime = GetShort(s_aryTracks, s_aryTrackNext[track]);
            if (s_aryTrackTime[track] == nexttime) {
                Dbg("Track #" + track + ": reached time " + nexttime);
                int pos = s_aryTrackNext[track] + 2;
                int pos2 = pos + 1;
                int n = s_aryTracks[pos] & 0xff;

                for (int i = 0; i < n; i++) {
                    int pos3 = pos2 + 1;
                    int cmdtype = GetByte(s_aryTracks, pos2);

                    int param;
                    int value;
                    switch (cmdtype) {
                        case 21:
                            value = GetShort(s_aryTracks, pos3);
                            pos3 += 2;
                            // pos2 holds the Y value here only for a moment and is reset to the
                            // read position right after.
                            pos2 = GetShort(s_aryTracks, pos3);
                            pos3 += 2;
                            Dbg("Object SetPos " + value + ", " + pos2);
                            SetObjectPos(ObjectID2Index(s_aryTrackObjects[track]), value, pos2);
                            pos2 = pos3;
                            break;
                        case 22:
                            param = s_aryTracks[pos3] & 0xff;
                            pos2 = pos3 + 1;
                            Dbg("Object SetAnim " + param);
                            value = ObjectID2Index(s_aryTrackObjects[track]);
                            GetObjectParams(value);
                            s_nObjectAnim = param;
                            SetObjectParams(value);
                            break;
                        case 23:
                            param = GetInt(s_aryTracks, pos3);
                            pos3 += 4;
                            Dbg("Object AddFlags " + param);
                            value = ObjectID2Index(s_aryTrackObjects[track]);
                            GetObjectParams(value);
                            // Only bit 0x800000 is looked at. Adding flags that contain it hides
                            // the object and removing them shows it. Other bits are ignored.
                            s_bObjectVisible = (param & 8388608) == 0;
                            SetObjectParams(value);
                            pos2 = pos3;
                            break;
                        case 24:
                            param = GetInt(s_aryTracks, pos3);
                            pos3 += 4;
                            Dbg("Object RemoveFlags " + param);
                            value = ObjectID2Index(s_aryTrackObjects[track]);
                            GetObjectParams(value);
                            s_bObjectVisible = (param & 8388608) != 0;
                            SetObjectParams(value);
                            pos2 = pos3;
                            break;
                        case 100:
                            param = GetByte(s_aryTracks, pos3);
                            pos2 = pos3 + 1;
                            Dbg("Object SetPalette " + param);
                            value = ObjectID2Index(s_aryTrackObjects[track]);
                            GetObjectParams(value);
                            // The palette byte is sign-extended, so 0xFF becomes -1.
                            s_nObjectPalette = (int) ((byte) param);
                            SetObjectParams(value);
                            break;
                        default:
                            pos2 = pos3;
                            break;
                    }
                }
                s_aryTrackStartX[track] = 0;
                s_aryTrackStartY[track] = 0;
                s_aryTrackPrev[track] = s_aryTrackNext[track];
                // Once the read position reaches the start of the next track, this track is marked
                // done.
                if (pos2 >= s_aryTrackEnd[track]) {
                    s_aryTrackNext[track] = -1;
                } else {
                    s_aryTrackNext[track] = pos2;
                    switch (s_aryTrackType[track]) {
                        case (byte) 2:
                            // pos2 + 3 is the first command type of the next keyframe, just after
                            // its 2-byte time and 1-byte count. If that command is a SetPos, the
                            // current position becomes the start point for interpolation.
                            if (s_aryTracks[pos2 + 3] == 21) {
                                GetObjectPos(ObjectID2Index(s_aryTrackObjects[track]));
                                s_aryTrackStartX[track] = s_nObjectPosX;
                                s_aryTrackStartY[track] = s_nObjectPosY;
                                break;
                            }
                            break;
                    }
                }
            } else if ((s_aryTrackFlags[track] & 1) != 0) {
                int endx;
                int endy;
                int x;
                int y;
                switch (s_aryTrackType[track]) {
                    case (byte) 2:
                        nexttime = s_aryTrackTime[track];
                        int prevtime = GetShort(s_aryTracks, s_aryTrackPrev[track]);
                        int nexttime2 = GetShort(s_aryTracks, s_aryTrackNext[track]);
                        endx = GetShort(s_aryTracks, s_aryTrackNext[track] + 4);
                        endy = GetShort(s_aryTracks, s_aryTrackNext[track] + 6);
                        // For example, start 0, end 100, previous time 0, next time 10 and current
                        // time 4 give x = 40.
                        x = s_aryTrackStartX[track] + ((((endx - s_aryTrackStartX[track]) * (nexttime - prevtime)) / (nexttime2 - prevtime)));
                        y = s_aryTrackStartY[track] + (((endy - s_aryTrackStartY[track]) * (nexttime - prevtime)) / (nexttime2 - prevtime));
                        SetObjectPos(ObjectID2Index(s_aryTrackObjects[track]), x, y);
                        break;
                }
            }
        }
        return bFinished;
    }

    static boolean RunNextCinematicStep() {
        boolean bFinished = true;
        for (int i = 0; i < s_nRunningCinematicSize; i++) {
            // The bitwise &= does not short-circuit, so every track advances on each step even
            // after one has reported it is not finished.
            bFinished &= RunNextCinematicStep(s_nRunningCinematicFirstTrack + i);
        }
        return bFinished;
    }

    static void UpdateCinematic() {
        // A null array means InitCinematics has not run yet.
        if (s_aryCinematicFlags != null) {
            if (WasKeyPressedEx(6)) {
                // A skip runs every remaining step at once, so all commands still apply and
                // objects end in their final state. It then stops the cinematic even if it loops.
                while (!RunNextCinematicStep()) {
                }
                StopCinematic();
            } else if (s_nRunningCinematicIndex >= 0 && RunNextCinematicStep()) {
                if ((s_aryCinematicFlags[s_nRunningCinematicIndex] & 1) != 0) {
                    // A looping cinematic restarts all of its tracks from time -1.
                    StartCinematic(s_nRunningCinematicIndex, true);
                } else {
                    StopCinematic();
                }
            }
        }
    }

    static void PaintCinematic(int x, int y) {
        // Every object from the level data is painted in record order, whether or not a cinematic
        // is running.
        for (int i = 0; i < s_nObjectCount; i++) {
            PaintObject(i, x, y);
        }
    }
}
