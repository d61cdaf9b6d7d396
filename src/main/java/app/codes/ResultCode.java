/*
 * Defines a fixed table of integer result codes as shared instances and records every instance
 * ever built in one growing array. The static initializer creates each code in sequence. Some
 * codes are kept in named constants, and the rest exist only as entries of values. Each
 * construction copies values into an array one slot larger and appends the new code, so the
 * array's order is creation order. Equality and hashing use only the integer, so two instances
 * with the same number are interchangeable in comparisons and as map keys, even though they are
 * distinct objects.
 */
package app.codes;

public final class ResultCode {

    /**
     * This must be initialized before the static block runs. Java runs static initializers in
     * textual order, so this empty array is already in place when the first constructor call reads
     * values.length. If it were declared after the block, its initializer would run last and wipe
     * out every code appended there. The array is reassigned rather than grown in place, so a
     * reference taken earlier keeps the old, shorter array.
     */
    public static ResultCode[] values = new ResultCode[0];
    public static final ResultCode CODE_2057;
    public static final ResultCode CODE_10;
    public static final ResultCode CODE_133;
    public static final ResultCode CODE_430;
    public static final ResultCode CODE_23;
    public static final ResultCode CODE_512;
    public static final ResultCode CODE_513;
    public static final ResultCode CODE_520;
    public static final ResultCode CODE_189;
    public static final ResultCode CODE_523;
    public static final ResultCode CODE_215;
    public static final ResultCode CODE_252;
    public static final ResultCode CODE_125;
    public static final ResultCode CODE_255;
    public static final ResultCode CODE_60;
    public static final ResultCode CODE_253;
    public static final ResultCode CODE_515;
    public static final ResultCode CODE_317;
    public static final ResultCode CODE_519;
    public static final ResultCode CODE_1054;
    /**
     * Constants with the rc_ prefix are created in the same block as the CODE_ ones and behave
     * identically; only the naming differs.
     */
    public static final ResultCode rc_serverError;
    public static final ResultCode rc_timeout;
    public static final ResultCode rc_resultSoFar;
    public static final ResultCode rc_webException;
    public static final ResultCode rc_noResult;
    public static final ResultCode rc_noResultAtThisMoment;
    public static final ResultCode rc_noServerDefined;
    public static final ResultCode rc_partial;
    public static final ResultCode rc_cancelled;
    public static final ResultCode rc_conflictFolder;
    public static final ResultCode CODE_156;
    public static final ResultCode CODE_140;
    public static final ResultCode CODE_18;
    public static final ResultCode rc_invalidResult;
    public static final ResultCode rc_noServerDetected;
    public static final ResultCode rc_noServer;
    public static final ResultCode CODE_131;
    public static final ResultCode rc_onlyOneParameter;
    public static final ResultCode CODE_161;
    public static final ResultCode CODE_43;
    public static final ResultCode rc_noFile;
    public static final ResultCode CODE_128;
    public static final ResultCode CODE_25;
    public static final ResultCode CODE_431;
    public static final ResultCode CODE_444;
    public static final ResultCode rc_invalidName;
    public static final ResultCode CODE_439;
    public static final ResultCode rc_notLoggedIn;
    public static final ResultCode CODE_574;
    public static final ResultCode rc_workerThreadWait;
    public static final ResultCode CODE_141;
    public static final ResultCode CODE_34;
    public static final ResultCode CODE_14;
    public static final ResultCode rc_onlyOneFilter;
    public static final ResultCode rc_cannotPerformInBackground;
    public static final ResultCode CODE_193;
    public static final ResultCode rc_notLoggedInNoToken;
    public static final ResultCode rc_tooShort;
    public static final ResultCode rc_notLoggedInNoToken2;
    public static final ResultCode rc_needsQuotes;
    public static final ResultCode CODE_229;
    public static final ResultCode rc_noToken;
    public static final ResultCode CODE_659;
    public static final ResultCode CODE_352;
    public static final ResultCode CODE_26;
    public static final ResultCode CODE_27;
    public static final ResultCode CODE_29;
    public static final ResultCode CODE_93;
    public static final ResultCode CODE_236;
    public static final ResultCode CODE_235;
    public static final ResultCode CODE_146;
    public static final ResultCode CODE_446;
    public static final ResultCode CODE_434;
    /**
     * The integer this instance stands for, and the only thing equals and hashCode look at.
     */
    public final int value;

    static {
        // Each assignment both fixes the constant and, through the constructor, appends the code
        // to values, so the order of these statements is the order of the array.
        ResultCode resultCode = new ResultCode(2057);
        CODE_2057 = resultCode;
        ResultCode resultCode2 = new ResultCode(10);
        CODE_10 = resultCode2;
        ResultCode resultCode3 = new ResultCode(133);
        CODE_133 = resultCode3;
        ResultCode resultCode4 = new ResultCode(430);
        CODE_430 = resultCode4;
        ResultCode resultCode5 = new ResultCode(23);
        CODE_23 = resultCode5;
        ResultCode resultCode6 = new ResultCode(512);
        CODE_512 = resultCode6;
        ResultCode resultCode7 = new ResultCode(513);
        CODE_513 = resultCode7;
        // Instances created without assignment are not lost: the constructor has already appended
        // them to values, which is the only way to reach them.
        new ResultCode(190);
        CODE_520 = new ResultCode(520);
        new ResultCode(28);
        new ResultCode(438);
        new ResultCode(126);
        new ResultCode(638);
        CODE_189 = new ResultCode(189);
        CODE_523 = new ResultCode(523);
        CODE_215 = new ResultCode(215);
        CODE_252 = new ResultCode(252);
        CODE_125 = new ResultCode(125);
        CODE_255 = new ResultCode(255);
        CODE_60 = new ResultCode(60);
        new ResultCode(516);
        new ResultCode(214);
        CODE_253 = new ResultCode(253);
        CODE_515 = new ResultCode(515);
        new ResultCode(24);
        CODE_317 = new ResultCode(317);
        new ResultCode(545);
        CODE_519 = new ResultCode(519);
        new ResultCode(1030);
        new ResultCode(6);
        new ResultCode(1212);
        CODE_1054 = new ResultCode(1054);
        rc_serverError = new ResultCode(224);
        new ResultCode(517);
        rc_timeout = new ResultCode(225);
        rc_resultSoFar = new ResultCode(95);
        rc_webException = new ResultCode(226);
        new ResultCode(89);
        new ResultCode(90);
        rc_noResult = new ResultCode(85);
        rc_noResultAtThisMoment = new ResultCode(549);
        rc_noServerDefined = new ResultCode(92);
        rc_partial = new ResultCode(129);
        rc_cancelled = new ResultCode(66);
        rc_conflictFolder = new ResultCode(353);
        CODE_156 = new ResultCode(156);
        new ResultCode(155);
        new ResultCode(157);
        new ResultCode(158);
        CODE_140 = new ResultCode(140);
        CODE_18 = new ResultCode(18);
        new ResultCode(221);
        new ResultCode(99);
        rc_invalidResult = new ResultCode(42);
        rc_noServerDetected = new ResultCode(20);
        rc_noServer = new ResultCode(21);
        CODE_131 = new ResultCode(131);
        rc_onlyOneParameter = new ResultCode(132);
        new ResultCode(47);
        CODE_161 = new ResultCode(161);
        CODE_43 = new ResultCode(43);
        rc_noFile = new ResultCode(130);
        CODE_128 = new ResultCode(128);
        CODE_25 = new ResultCode(25);
        CODE_431 = new ResultCode(431);
        CODE_444 = new ResultCode(444);
        rc_invalidName = new ResultCode(19);
        CODE_439 = new ResultCode(439);
        rc_notLoggedIn = new ResultCode(61);
        CODE_574 = new ResultCode(574);
        rc_workerThreadWait = new ResultCode(64);
        CODE_141 = new ResultCode(141);
        CODE_34 = new ResultCode(34);
        CODE_14 = new ResultCode(14);
        rc_onlyOneFilter = new ResultCode(218);
        rc_cannotPerformInBackground = new ResultCode(49);
        CODE_193 = new ResultCode(193);
        rc_notLoggedInNoToken = new ResultCode(13);
        rc_tooShort = new ResultCode(12);
        rc_notLoggedInNoToken2 = new ResultCode(15);
        new ResultCode(96);
        new ResultCode(211);
        rc_needsQuotes = new ResultCode(16);
        CODE_229 = new ResultCode(229);
        rc_noToken = new ResultCode(17);
        CODE_659 = new ResultCode(659);
        CODE_352 = new ResultCode(352);
        CODE_26 = new ResultCode(26);
        CODE_27 = new ResultCode(27);
        CODE_29 = new ResultCode(29);
        new ResultCode(440);
        CODE_93 = new ResultCode(93);
        CODE_236 = new ResultCode(236);
        CODE_235 = new ResultCode(235);
        new ResultCode(38);
        new ResultCode(39);
        new ResultCode(40);
        new ResultCode(41);
        new ResultCode(35);
        CODE_146 = new ResultCode(146);
        new ResultCode(77);
        new ResultCode(160);
        new ResultCode(65);
        new ResultCode(239);
        new ResultCode(144);
        new ResultCode(432);
        new ResultCode(433);
        CODE_446 = new ResultCode(446);
        CODE_434 = new ResultCode(434);
        // 448 is created here and again a few lines below, so values holds two entries with this
        // number; equals treats them as the same code and both have the same hash.
        new ResultCode(442);
        new ResultCode(448);
        new ResultCode(4134);
        new ResultCode(4174);
        new ResultCode(4192);
        new ResultCode(4176);
        new ResultCode(4099);
        new ResultCode(4118);
        new ResultCode(4168);
        new ResultCode(65535);
        new ResultCode(448);
        new ResultCode(449);
    }

    // Every created code is appended to the global values array.
    public ResultCode(int value) {
        // Each call builds a new array of length + 1 and copies the old entries across, so an
        // append costs time proportional to the codes already held. For example, the third code
        // copies two entries into a three-slot array. Because the constructor is public, instances
        // built outside this class are appended too.
        this.value = value;
        int length = values.length;
        ResultCode[] resultCodeArr = new ResultCode[length + 1];
        System.arraycopy(values, 0, resultCodeArr, 0, length);
        // Writing at values.length instead of length is equivalent here, because values is not
        // reassigned until the next line.
        resultCodeArr[values.length] = this;
        values = resultCodeArr;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity is checked first as a shortcut. Distinct objects then fall through to the type
        // test, which also rejects null, because instanceof is false for it.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResultCode)) {
            return false;
        }
        ResultCode resultCode = (ResultCode)o;
        // Only the number is compared, so new ResultCode(224) equals rc_serverError even though it
        // is a different object and adds another entry to values.
        return this.value == resultCode.value;
    }

    @Override
    public final int hashCode() {
        // Returning the number itself keeps hashCode consistent with equals: equal values give
        // equal hashes, and distinct numbers never collide.
        return this.value;
    }
}
