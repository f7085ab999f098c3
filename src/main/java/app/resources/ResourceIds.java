/*
 * Supplies fixed integer data with no methods: int constants ID_1 through ID_353, whose values all
 * lie between 0 and 64, and int arrays IDS_1 through IDS_133 of much larger values, many of which
 * recur across several arrays. The small constants fit as positions into the arrays, read as
 * IDS_n[ID_m], which is valid only while ID_m is below IDS_n.length. Nothing in this class says
 * which constant goes with which array. The only state is the set of static arrays, created once
 * when the class is initialized and shared by every reader.
 */
package app.resources;

// Attribute index constants and attribute resource id arrays.
public final class ResourceIds {
  /**
   * Every ID_n is a compile-time constant, so javac copies its value into each class that reads
   * it. Changing a number here reaches those classes only after they are recompiled. Reading an
   * ID_n also never triggers initialization of this class, unlike reading an IDS_n field.
   */
  public static final int ID_1 = 8;
  /**
   * Values repeat freely: ID_2 and ID_4 are both 3, so code holding the int 3 cannot tell which
   * name produced it. The two also cannot both label cases in one switch, because Java rejects
   * duplicate case constants.
   */
  public static final int ID_2 = 3;
  public static final int ID_3 = 1;
  public static final int ID_4 = 3;
  /**
   * Worked example of a lookup: against IDS_1, which has 29 elements (indices 0 to 28), 23 selects
   * 2130969381. The next constant, ID_6 = 32, would be past the end of IDS_1 and raise
   * ArrayIndexOutOfBoundsException.
   */
  public static final int ID_5 = 23;
  /**
   * Values rise in interleaved runs: 32, 33, 34, 35 sit at ID_6, ID_12, ID_18 and ID_24, while 23,
   * 24, 25 sit at ID_5, ID_11 and ID_17. Neighbouring names therefore rarely hold neighbouring
   * values, so find a constant by its name, never by its place in this list.
   */
  public static final int ID_6 = 32;
  public static final int ID_7 = 9;
  public static final int ID_8 = 4;
  /**
   * Zero selects the first element of whichever array it is used with. With IDS_4, which is empty,
   * even index 0 is out of range.
   */
  public static final int ID_9 = 0;
  public static final int ID_10 = 4;
  public static final int ID_11 = 24;
  public static final int ID_12 = 33;
  public static final int ID_13 = 10;
  public static final int ID_14 = 5;
  public static final int ID_15 = 1;
  public static final int ID_16 = 5;
  public static final int ID_17 = 25;
  public static final int ID_18 = 34;
  public static final int ID_19 = 11;
  public static final int ID_20 = 6;
  public static final int ID_21 = 0;
  public static final int ID_22 = 2;
  public static final int ID_23 = 6;
  public static final int ID_24 = 35;
  public static final int ID_25 = 0;
  public static final int ID_26 = 12;
  public static final int ID_27 = 7;
  public static final int ID_28 = 1;
  public static final int ID_29 = 3;
  public static final int ID_30 = 7;
  public static final int ID_31 = 0;
  public static final int ID_32 = 36;
  public static final int ID_33 = 1;
  public static final int ID_34 = 13;
  public static final int ID_35 = 8;
  public static final int ID_36 = 4;
  public static final int ID_37 = 8;
  public static final int ID_38 = 1;
  public static final int ID_39 = 37;
  public static final int ID_40 = 2;
  public static final int ID_41 = 14;
  public static final int ID_42 = 9;
  public static final int ID_43 = 0;
  public static final int ID_44 = 5;
  public static final int ID_45 = 9;
  public static final int ID_46 = 2;
  public static final int ID_47 = 38;
  public static final int ID_48 = 3;
  public static final int ID_49 = 15;
  public static final int ID_50 = 10;
  public static final int ID_51 = 1;
  public static final int ID_52 = 6;
  public static final int ID_53 = 3;
  public static final int ID_54 = 39;
  public static final int ID_55 = 4;
  public static final int ID_56 = 16;
  public static final int ID_57 = 11;
  public static final int ID_58 = 7;
  public static final int ID_59 = 4;
  public static final int ID_60 = 40;
  public static final int ID_61 = 5;
  public static final int ID_62 = 17;
  public static final int ID_63 = 12;
  public static final int ID_64 = 0;
  /**
   * 8 equals the length of both IDS_7 and IDS_11, so as an index into either it is one past the
   * end. The last valid index in those arrays is 7.
   */
  public static final int ID_65 = 8;
  public static final int ID_66 = 5;
  public static final int ID_67 = 41;
  public static final int ID_68 = 6;
  public static final int ID_69 = 18;
  public static final int ID_70 = 13;
  public static final int ID_71 = 1;
  public static final int ID_72 = 9;
  public static final int ID_73 = 6;
  public static final int ID_74 = 42;
  public static final int ID_75 = 7;
  public static final int ID_76 = 19;
  public static final int ID_77 = 14;
  public static final int ID_78 = 2;
  public static final int ID_79 = 10;
  public static final int ID_80 = 0;
  public static final int ID_81 = 7;
  public static final int ID_82 = 43;
  public static final int ID_83 = 8;
  public static final int ID_84 = 20;
  public static final int ID_85 = 0;
  public static final int ID_86 = 15;
  public static final int ID_87 = 11;
  public static final int ID_88 = 1;
  public static final int ID_89 = 8;
  public static final int ID_90 = 44;
  public static final int ID_91 = 9;
  public static final int ID_92 = 21;
  public static final int ID_93 = 1;
  public static final int ID_94 = 16;
  public static final int ID_95 = 0;
  public static final int ID_96 = 12;
  public static final int ID_97 = 2;
  public static final int ID_98 = 9;
  public static final int ID_99 = 45;
  public static final int ID_100 = 10;
  public static final int ID_101 = 22;
  /**
   * Used with IDS_17 (21 elements), 19 reads 2130969526. It equals the length of IDS_23, one past
   * that array's last index 18, and it is also out of range for the 13-element IDS_25.
   */
  public static final int ID_102 = 19;
  public static final int ID_103 = 1;
  public static final int ID_104 = 13;
  public static final int ID_105 = 3;
  public static final int ID_106 = 10;
  public static final int ID_107 = 46;
  public static final int ID_108 = 11;
  public static final int ID_109 = 23;
  public static final int ID_110 = 20;
  public static final int ID_111 = 2;
  public static final int ID_112 = 14;
  public static final int ID_113 = 4;
  public static final int ID_114 = 12;
  public static final int ID_115 = 47;
  public static final int ID_116 = 24;
  public static final int ID_117 = 0;
  public static final int ID_118 = 15;
  public static final int ID_119 = 5;
  public static final int ID_120 = 14;
  public static final int ID_121 = 48;
  public static final int ID_122 = 25;
  public static final int ID_123 = 0;
  public static final int ID_124 = 16;
  public static final int ID_125 = 6;
  public static final int ID_126 = 49;
  public static final int ID_127 = 26;
  public static final int ID_128 = 0;
  public static final int ID_129 = 1;
  public static final int ID_130 = 0;
  public static final int ID_131 = 17;
  public static final int ID_132 = 7;
  public static final int ID_133 = 0;
  public static final int ID_134 = 50;
  public static final int ID_135 = 0;
  public static final int ID_136 = 27;
  public static final int ID_137 = 1;
  public static final int ID_138 = 2;
  public static final int ID_139 = 1;
  public static final int ID_140 = 18;
  public static final int ID_141 = 51;
  public static final int ID_142 = 1;
  public static final int ID_143 = 28;
  public static final int ID_144 = 2;
  public static final int ID_145 = 19;
  public static final int ID_146 = 0;
  public static final int ID_147 = 52;
  public static final int ID_148 = 29;
  public static final int ID_149 = 1;
  public static final int ID_150 = 20;
  public static final int ID_151 = 1;
  public static final int ID_152 = 53;
  public static final int ID_153 = 0;
  public static final int ID_154 = 30;
  public static final int ID_155 = 2;
  public static final int ID_156 = 21;
  public static final int ID_157 = 2;
  public static final int ID_158 = 54;
  public static final int ID_159 = 1;
  public static final int ID_160 = 31;
  public static final int ID_161 = 0;
  public static final int ID_162 = 3;
  public static final int ID_163 = 22;
  public static final int ID_164 = 3;
  /**
   * The values jump from 54 (ID_158) to 57 here, and no constant in this class holds 55 or 56.
   */
  public static final int ID_165 = 57;
  public static final int ID_166 = 2;
  public static final int ID_167 = 32;
  public static final int ID_168 = 1;
  public static final int ID_169 = 4;
  public static final int ID_170 = 23;
  public static final int ID_171 = 4;
  public static final int ID_172 = 58;
  public static final int ID_173 = 3;
  public static final int ID_174 = 33;
  public static final int ID_175 = 2;
  public static final int ID_176 = 6;
  public static final int ID_177 = 24;
  public static final int ID_178 = 5;
  public static final int ID_179 = 59;
  public static final int ID_180 = 4;
  public static final int ID_181 = 34;
  public static final int ID_182 = 7;
  public static final int ID_183 = 25;
  public static final int ID_184 = 0;
  public static final int ID_185 = 6;
  public static final int ID_186 = 60;
  public static final int ID_187 = 5;
  public static final int ID_188 = 35;
  public static final int ID_189 = 8;
  public static final int ID_190 = 26;
  public static final int ID_191 = 7;
  public static final int ID_192 = 61;
  public static final int ID_193 = 6;
  public static final int ID_194 = 36;
  public static final int ID_195 = 9;
  public static final int ID_196 = 29;
  public static final int ID_197 = 8;
  public static final int ID_198 = 62;
  public static final int ID_199 = 7;
  public static final int ID_200 = 37;
  public static final int ID_201 = 30;
  public static final int ID_202 = 0;
  public static final int ID_203 = 9;
  public static final int ID_204 = 63;
  public static final int ID_205 = 8;
  public static final int ID_206 = 39;
  public static final int ID_207 = 0;
  public static final int ID_208 = 31;
  public static final int ID_209 = 1;
  public static final int ID_210 = 10;
  /**
   * 64 is the largest value of any ID_n, so it fits only arrays of at least 65 elements. IDS_1,
   * with 29, is far too short, while IDS_18, with more than a hundred entries, is long enough.
   */
  public static final int ID_211 = 64;
  public static final int ID_212 = 9;
  public static final int ID_213 = 40;
  public static final int ID_214 = 1;
  public static final int ID_215 = 0;
  public static final int ID_216 = 32;
  public static final int ID_217 = 2;
  public static final int ID_218 = 11;
  public static final int ID_219 = 10;
  public static final int ID_220 = 41;
  public static final int ID_221 = 2;
  public static final int ID_222 = 1;
  public static final int ID_223 = 33;
  public static final int ID_224 = 3;
  public static final int ID_225 = 12;
  public static final int ID_226 = 0;
  public static final int ID_227 = 11;
  public static final int ID_228 = 3;
  public static final int ID_229 = 2;
  public static final int ID_230 = 4;
  public static final int ID_231 = 13;
  public static final int ID_232 = 1;
  public static final int ID_233 = 12;
  public static final int ID_234 = 0;
  public static final int ID_235 = 4;
  public static final int ID_236 = 3;
  public static final int ID_237 = 5;
  public static final int ID_238 = 14;
  public static final int ID_239 = 2;
  public static final int ID_240 = 13;
  public static final int ID_241 = 1;
  public static final int ID_242 = 5;
  public static final int ID_243 = 4;
  public static final int ID_244 = 6;
  public static final int ID_245 = 15;
  public static final int ID_246 = 14;
  public static final int ID_247 = 2;
  public static final int ID_248 = 6;
  public static final int ID_249 = 7;
  public static final int ID_250 = 16;
  public static final int ID_251 = 0;
  public static final int ID_252 = 15;
  public static final int ID_253 = 3;
  public static final int ID_254 = 7;
  public static final int ID_255 = 0;
  public static final int ID_256 = 8;
  public static final int ID_257 = 17;
  public static final int ID_258 = 1;
  public static final int ID_259 = 16;
  public static final int ID_260 = 4;
  public static final int ID_261 = 8;
  public static final int ID_262 = 1;
  public static final int ID_263 = 9;
  public static final int ID_264 = 18;
  /**
   * 2 is the length of IDS_9, so index 2 is out of range there, whereas IDS_10[2] is 16843850.
   */
  public static final int ID_265 = 2;
  public static final int ID_266 = 17;
  public static final int ID_267 = 5;
  public static final int ID_268 = 9;
  public static final int ID_269 = 2;
  public static final int ID_270 = 0;
  public static final int ID_271 = 10;
  public static final int ID_272 = 19;
  public static final int ID_273 = 3;
  public static final int ID_274 = 6;
  public static final int ID_275 = 3;
  public static final int ID_276 = 11;
  public static final int ID_277 = 20;
  public static final int ID_278 = 4;
  public static final int ID_279 = 0;
  public static final int ID_280 = 0;
  public static final int ID_281 = 4;
  public static final int ID_282 = 12;
  public static final int ID_283 = 21;
  public static final int ID_284 = 5;
  public static final int ID_285 = 3;
  public static final int ID_286 = 1;
  public static final int ID_287 = 1;
  public static final int ID_288 = 5;
  public static final int ID_289 = 13;
  public static final int ID_290 = 22;
  public static final int ID_291 = 6;
  public static final int ID_292 = 0;
  public static final int ID_293 = 2;
  public static final int ID_294 = 2;
  public static final int ID_295 = 6;
  public static final int ID_296 = 14;
  public static final int ID_297 = 23;
  public static final int ID_298 = 7;
  public static final int ID_299 = 0;
  public static final int ID_300 = 1;
  public static final int ID_301 = 3;
  public static final int ID_302 = 3;
  public static final int ID_303 = 7;
  public static final int ID_304 = 0;
  public static final int ID_305 = 15;
  public static final int ID_306 = 24;
  public static final int ID_307 = 1;
  public static final int ID_308 = 4;
  public static final int ID_309 = 8;
  public static final int ID_310 = 16;
  public static final int ID_311 = 25;
  public static final int ID_312 = 2;
  public static final int ID_313 = 0;
  public static final int ID_314 = 5;
  public static final int ID_315 = 9;
  public static final int ID_316 = 0;
  public static final int ID_317 = 17;
  public static final int ID_318 = 26;
  public static final int ID_319 = 0;
  public static final int ID_320 = 3;
  public static final int ID_321 = 1;
  public static final int ID_322 = 0;
  public static final int ID_323 = 6;
  public static final int ID_324 = 10;
  /**
   * With IDS_23, 18 reads 2130969420, its last element. IDS_21, with 12 elements, has no index 18.
   */
  public static final int ID_325 = 18;
  public static final int ID_326 = 27;
  public static final int ID_327 = 1;
  public static final int ID_328 = 4;
  public static final int ID_329 = 2;
  public static final int ID_330 = 10;
  public static final int ID_331 = 11;
  public static final int ID_332 = 19;
  public static final int ID_333 = 28;
  public static final int ID_334 = 2;
  public static final int ID_335 = 5;
  public static final int ID_336 = 0;
  public static final int ID_337 = 11;
  public static final int ID_338 = 12;
  public static final int ID_339 = 0;
  public static final int ID_340 = 20;
  public static final int ID_341 = 29;
  public static final int ID_342 = 6;
  public static final int ID_343 = 1;
  public static final int ID_344 = 13;
  public static final int ID_345 = 1;
  public static final int ID_346 = 21;
  public static final int ID_347 = 30;
  public static final int ID_348 = 7;
  public static final int ID_349 = 2;
  public static final int ID_350 = 0;
  public static final int ID_351 = 2;
  public static final int ID_352 = 22;
  /**
   * The last constant, 31, is in range only for arrays of 32 or more elements. IDS_31 (23) and
   * IDS_25 (13) are both too short for it.
   */
  public static final int ID_353 = 31;
  /**
   * 29 values in ascending order, indices 0 to 28. One value can sit at different positions in
   * different arrays: 2130969043 is IDS_1[13] but IDS_5[3], so an index worked out for one array
   * does not carry over to another. The arrays are built during class initialization, on the first
   * access to any IDS_n field.
   */
  public static final int[] IDS_1 = {2130968643, 2130968650, 2130968651, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968873, 2130968893, 2130968894, 2130968935, 2130969043, 2130969050, 2130969056, 2130969057, 2130969061, 2130969074, 2130969095, 2130969227, 2130969319, 2130969373, 2130969381, 2130969382, 2130969478, 2130969482, 2130969597, 2130969610};
  /**
   * Holds one element, so only index 0 is valid. The final modifier fixes only the reference, so a
   * write such as IDS_2[0] = x changes the element for every reader in the process. Its value
   * 16842931 also opens IDS_40, IDS_63 and IDS_94.
   */
  public static final int[] IDS_2 = {16842931};
  /**
   * Its single value, 16843071, is also IDS_25[0] and IDS_35[11].
   */
  public static final int[] IDS_3 = {16843071};
  /**
   * Length is 0, so every index, including 0, throws ArrayIndexOutOfBoundsException, and a loop
   * bounded by length runs zero times.
   */
  public static final int[] IDS_4 = {};
  /**
   * Six ascending values. Five of them also occur in IDS_1 at other positions; only 2130968769
   * does not. Because the order is ascending, Arrays.binarySearch(IDS_5, 2130969043) returns 3.
   */
  public static final int[] IDS_5 = {2130968643, 2130968650, 2130968769, 2130969043, 2130969482, 2130969610};
  public static final int[] IDS_6 = {2130968958, 2130969080};
  /**
   * Like many arrays here, it lists values near 16.8 million before values near 2.13 billion,
   * ascending within each group. Here the first group is just one value, 16842994 at index 0, and
   * seven large ones fill indices 1 to 7.
   */
  public static final int[] IDS_7 = {16842994, 2130968701, 2130968702, 2130969215, 2130969216, 2130969314, 2130969433, 2130969435};
  /**
   * Holds the same six values in the same order as IDS_114, but as a separate array object. IDS_8
   * == IDS_114 is false while Arrays.equals(IDS_8, IDS_114) is true, and a write into one leaves
   * the other unchanged.
   */
  public static final int[] IDS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * 16843161 is index 1 here, index 0 of IDS_10 and the only element of IDS_115, which shows again
   * how a shared value takes a different position in each array.
   */
  public static final int[] IDS_9 = {16842960, 16843161};
  public static final int[] IDS_10 = {16843161, 16843849, 16843850, 16843851};
  /**
   * Eight ascending values, three small then five large. 2130968935 at index 3 is also IDS_1[12]
   * and appears in IDS_21, IDS_43 and IDS_44, among others.
   */
  public static final int[] IDS_11 = {16842964, 16843919, 16844096, 2130968935, 2130968959, 2130969205, 2130969206, 2130969467};
  public static final int[] IDS_12 = {2130969461, 2130969462, 2130969464, 2130969465};
  public static final int[] IDS_13 = {2130969201, 2130969202, 2130969203};
  public static final int[] IDS_14 = {16843033, 2130969451, 2130969595, 2130969596};
  public static final int[] IDS_15 = {16843074, 2130969591, 2130969592, 2130969593};
  public static final int[] IDS_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  /**
   * 21 entries, indices 0 to 20. 2130969021, 2130969031, 2130969526 and 2130969575 sit here at
   * indices 15, 16, 19 and 20, and form the last four elements of IDS_121, at indices 12 to 15.
   */
  public static final int[] IDS_17 = {16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968916, 2130968917, 2130968918, 2130968919, 2130968921, 2130968922, 2130968923, 2130968924, 2130968988, 2130969021, 2130969031, 2130969123, 2130969208, 2130969526, 2130969575};
  /**
   * More than a hundred values, so every ID_n lies within its bounds. Long consecutive runs occur,
   * such as 2130968591 to 2130968609, yet there are gaps: 2130968590 is absent. A position
   * therefore cannot be computed by subtracting the first large value.
   */
  public static final int[] IDS_18 = {16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968636, 2130968676, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968704, 2130968705, 2130968724, 2130968733, 2130968782, 2130968783, 2130968784, 2130968786, 2130968787, 2130968788, 2130968789, 2130968806, 2130968808, 2130968819, 2130968845, 2130968890, 2130968891, 2130968892, 2130968899, 2130968904, 2130968928, 2130968929, 2130968932, 2130968933, 2130968934, 2130969056, 2130969072, 2130969211, 2130969212, 2130969213, 2130969214, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969346, 2130969347, 2130969348, 2130969372, 2130969374, 2130969387, 2130969389, 2130969390, 2130969391, 2130969410, 2130969411, 2130969412, 2130969413, 2130969448, 2130969449, 2130969489, 2130969549, 2130969551, 2130969552, 2130969553, 2130969555, 2130969556, 2130969557, 2130969558, 2130969564, 2130969565, 2130969612, 2130969613, 2130969615, 2130969616, 2130969658, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676};
  public static final int[] IDS_19 = {2130968644, 2130968654, 2130968655, 2130968657, 2130968658, 2130968659, 2130969058, 2130969059, 2130969271, 2130969328, 2130969656, 2130969657};
  public static final int[] IDS_20 = {16843065, 2130969048, 2130969075, 2130969283, 2130969423, 2130969425, 2130969624, 2130969627, 2130969629};
  public static final int[] IDS_21 = {2130968652, 2130968935, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130969051, 2130969318, 2130969339, 2130969341, 2130969342};
  public static final int[] IDS_22 = {16843072, 2130969089};
  public static final int[] IDS_23 = {16843039, 16843040, 16843840, 2130968652, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969037, 2130969339, 2130969341, 2130969342, 2130969345, 2130969417, 2130969420};
  public static final int[] IDS_24 = {2130968622};
  /**
   * 13 entries. Indices 8 to 12 hold 2130968836, 2130968837, 2130968839, 2130968840 and
   * 2130968842. IDS_108 instead holds all seven values from 2130968836 to 2130968842, at indices 0
   * to 6.
   */
  public static final int[] IDS_25 = {16843071, 16843072, 2130968715, 2130968716, 2130968717, 2130968719, 2130968720, 2130968721, 2130968836, 2130968837, 2130968839, 2130968840, 2130968842};
  public static final int[] IDS_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968727, 2130968728, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968749, 2130968750, 2130968751, 2130968753, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968948, 2130969049, 2130969062, 2130969066, 2130969399, 2130969417, 2130969420, 2130969430, 2130969566, 2130969576};
  public static final int[] IDS_27 = {2130968726, 2130968745, 2130968746, 2130968747, 2130969415, 2130969436, 2130969437};
  public static final int[] IDS_28 = {2130969076, 2130969078, 2130969079};
  public static final int[] IDS_29 = {2130968758, 2130968761};
  public static final int[] IDS_30 = {2130968759, 2130969259, 2130969416};
  /**
   * 23 entries, indices 0 to 22. Any ID_n of 23 or more, starting with ID_5 = 23, falls outside
   * it.
   */
  public static final int[] IDS_31 = {2130968773, 2130968774, 2130968775, 2130968843, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968975, 2130969033, 2130969275, 2130969405, 2130969407, 2130969468, 2130969597, 2130969599, 2130969600, 2130969607, 2130969611};
  public static final int[] IDS_32 = {2130969137, 2130969138};
  public static final int[] IDS_33 = {16843173, 16843551, 16844359, 2130968623, 2130969118};
  public static final int[] IDS_34 = {16843015, 2130968699, 2130968706, 2130968707};
  /**
   * Over a hundred entries. The first 27, at indices 0 to 26, are the small values ending with
   * 16843840, and the large values begin at index 27 with 2130968627.
   */
  public static final int[] IDS_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968661, 2130968662, 2130968663, 2130968723, 2130968826, 2130968915, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969308, 2130969309, 2130969354, 2130969361, 2130969633, 2130969635, 2130969659};
  /**
   * Shares many of IDS_35's values from 2130969139 to 2130969192 but diverges early: index 1 here
   * is 16842965, where IDS_35 has 16842960.
   */
  public static final int[] IDS_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968661, 2130968662, 2130968663, 2130968723, 2130968823, 2130968826, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969130, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969199};
  public static final int[] IDS_37 = {2130968828, 2130969365};
  /**
   * Compared with IDS_35, it inserts 16843189 and 16843190 after 16843072 and 2130968888 after
   * 2130968826, and lacks IDS_35's final 2130969659. The insertions shift later positions:
   * 16843551 is IDS_35[13] but IDS_38[15], so an index valid for one of these arrays reads a
   * different value in the other.
   */
  public static final int[] IDS_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968661, 2130968662, 2130968663, 2130968723, 2130968826, 2130968888, 2130968915, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969308, 2130969309, 2130969354, 2130969361, 2130969633, 2130969635};
  public static final int[] IDS_39 = {2130969117, 2130969466};
  public static final int[] IDS_40 = {16842931, 2130969134, 2130969135, 2130969136, 2130969181, 2130969193, 2130969194};
  public static final int[] IDS_41 = {2130968635, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875};
  public static final int[] IDS_42 = {2130968633, 2130968634, 2130968660, 2130968781, 2130968920, 2130969036, 2130969447, 2130969579};
  public static final int[] IDS_43 = {2130968935};
  public static final int[] IDS_44 = {2130968772, 2130968935, 2130968969, 2130969049, 2130969430, 2130969434};
  public static final int[] IDS_45 = {2130968664, 2130968665};
  public static final int[] IDS_46 = {16842766, 2130968652, 2130968653, 2130968675, 2130968935, 2130968948, 2130968981, 2130968982, 2130969049, 2130969060, 2130969273, 2130969380, 2130969399, 2130969417, 2130969420, 2130969430, 2130969650};
  public static final int[] IDS_47 = {2130968664};
  public static final int[] IDS_48 = {2130969106, 2130969209};
  public static final int[] IDS_49 = {2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029};
  public static final int[] IDS_50 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969020, 2130969030, 2130969031, 2130969032, 2130969640};
  public static final int[] IDS_51 = {16843017, 16843264, 2130969034};
  public static final int[] IDS_52 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] IDS_53 = {16843173, 16844052};
  public static final int[] IDS_54 = {2130968625, 2130968693, 2130968844, 2130968864, 2130969337, 2130969400, 2130969401, 2130969403, 2130969661};
  public static final int[] IDS_55 = {2130969339, 2130969341, 2130969342, 2130969345};
  /**
   * 18 entries listing every value from 16843551 to 16843560. IDS_57 and IDS_59 skip 16843552 and
   * 16843553, which is why 16843770 is index 10 here but index 8 there.
   */
  public static final int[] IDS_56 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968866, 2130969035, 2130969308, 2130969310, 2130969633, 2130969635};
  public static final int[] IDS_57 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968866, 2130969035, 2130969308, 2130969310, 2130969633, 2130969635, 2130969663, 2130969664, 2130969665, 2130969666};
  public static final int[] IDS_58 = {2130968866, 2130968915, 2130969035, 2130969115, 2130969310, 2130969354, 2130969356, 2130969357, 2130969358, 2130969359, 2130969441, 2130969633};
  /**
   * Holds 20 elements, like IDS_57, and shares its first 16 values at indices 0 to 15. From index
   * 16 on they differ: IDS_57[16] is 2130969663, while IDS_59[16] is 2130969662.
   */
  public static final int[] IDS_59 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968866, 2130969035, 2130969308, 2130969310, 2130969633, 2130969635, 2130969662, 2130969663, 2130969664, 2130969665};
  public static final int[] IDS_60 = {2130969035, 2130969310, 2130969311, 2130969312, 2130969330, 2130969332, 2130969333, 2130969637, 2130969638, 2130969639};
  /**
   * Draws on the same 2130969139 to 2130969192 range as IDS_35 and IDS_36, but 2130969170 is
   * missing, since 2130969169 is followed directly by 2130969171. Every later value therefore sits
   * one place earlier than a gap-free count would suggest.
   */
  public static final int[] IDS_61 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968661, 2130968662, 2130968663, 2130968723, 2130968826, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969272, 2130969277, 2130969282, 2130969286};
  public static final int[] IDS_62 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968894, 2130968902, 2130969278, 2130969429};
  public static final int[] IDS_63 = {16842931, 16842996, 16842997, 16843137};
  public static final int[] IDS_64 = {2130969073, 2130969077};
  public static final int[] IDS_65 = {16843436, 16843437};
  public static final int[] IDS_66 = {2130968645, 2130968646, 2130968647, 2130968648};
  public static final int[] IDS_67 = {2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236};
  public static final int[] IDS_68 = {16843296};
  public static final int[] IDS_69 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968852, 2130968935, 2130969061, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969399, 2130969417, 2130969420, 2130969470, 2130969471};
  public static final int[] IDS_70 = {2130968725, 2130969415, 2130969437};
  public static final int[] IDS_71 = {16843277, 2130968879, 2130968880, 2130968881, 2130968882, 2130969325, 2130969388, 2130969677, 2130969678, 2130969679};
  public static final int[] IDS_72 = {16843191, 16843192, 16843193, 16843194, 2130969087, 2130969099, 2130969100, 2130969107, 2130969108, 2130969112};
  public static final int[] IDS_73 = {16843237, 2130968718, 2130968727, 2130968729, 2130968730, 2130968731, 2130969399, 2130969417, 2130969420, 2130969463, 2130969470, 2130969471};
  public static final int[] IDS_74 = {2130968706, 2130969651};
  public static final int[] IDS_75 = {2130968895, 2130968900, 2130968901, 2130968903};
  /**
   * Same two values as IDS_74, in a separate array. Index 1 in both gives 2130969651, which is
   * also the single element of IDS_118.
   */
  public static final int[] IDS_76 = {2130968706, 2130969651};
  /**
   * This pair, in this order, recurs inside larger arrays, for example at indices 17 and 18 of
   * IDS_23 and within IDS_46, IDS_69, IDS_94 and IDS_108. IDS_77[0] and IDS_77[1] thus hold values
   * that those arrays keep at much higher indices.
   */
  public static final int[] IDS_77 = {2130969417, 2130969420};
  public static final int[] IDS_78 = {16843958, 16844159, 2130969208};
  /**
   * Differs from IDS_78 only at index 0 (16842804 against 16843958). Indices 1 and 2 hold the same
   * values in both.
   */
  public static final int[] IDS_79 = {16842804, 16844159, 2130969208};
  public static final int[] IDS_80 = {2130968760, 2130969116};
  public static final int[] IDS_81 = {2130969318, 2130969479, 2130969598};
  public static final int[] IDS_82 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] IDS_83 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968624, 2130968829, 2130969067, 2130969068, 2130969329, 2130969424, 2130969618};
  public static final int[] IDS_84 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969379, 2130969472};
  public static final int[] IDS_85 = {2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292};
  public static final int[] IDS_86 = {2130968627, 2130968915, 2130969307, 2130969309, 2130969354, 2130969633};
  public static final int[] IDS_87 = {2130969331, 2130969334};
  public static final int[] IDS_88 = {2130968630, 2130968865, 2130969130, 2130969293, 2130969308, 2130969431};
  public static final int[] IDS_89 = {2130968883, 2130969131};
  public static final int[] IDS_90 = {2130969521, 2130969522, 2130969523};
  public static final int[] IDS_91 = {16843093, 16843097, 16843173, 2130969230, 2130969417};
  public static final int[] IDS_92 = {2130968652, 2130968935, 2130969085, 2130969086, 2130969091, 2130969092, 2130969096, 2130969097, 2130969098, 2130969110, 2130969111, 2130969112, 2130969122, 2130969279};
  public static final int[] IDS_93 = {2130969042, 2130969094, 2130969280};
  public static final int[] IDS_94 = {16842931, 16842964, 16842973, 16843039, 2130968678, 2130968900, 2130968901, 2130968926, 2130968935, 2130969042, 2130969086, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969109, 2130969112, 2130969113, 2130969279, 2130969417, 2130969420, 2130969473, 2130969474, 2130969475, 2130969476, 2130969619};
  public static final int[] IDS_95 = {2130968757, 2130969519};
  public static final int[] IDS_96 = {2130968912, 2130968913, 2130968914, 2130969207, 2130969268, 2130969276, 2130969313, 2130969323, 2130969335, 2130969620, 2130969621, 2130969622};
  public static final int[] IDS_97 = {16843126, 16843465, 2130969336};
  public static final int[] IDS_98 = {2130969460};
  public static final int[] IDS_99 = {16842972, 16843551, 2130969170, 2130969308, 2130969659};
  /**
   * Its only value, 2130969259, is also IDS_30[1].
   */
  public static final int[] IDS_100 = {2130969259};
  public static final int[] IDS_101 = {2130969284, 2130969655};
  public static final int[] IDS_102 = {2130969338, 2130969344};
  public static final int[] IDS_103 = {16842948, 16842987, 16842993, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969132, 2130969398, 2130969446, 2130969452};
  public static final int[] IDS_104 = {2130969081};
  public static final int[] IDS_105 = {2130968671};
  public static final int[] IDS_106 = {16842970, 16843039, 16843296, 16843364, 2130968762, 2130968822, 2130968884, 2130969038, 2130969069, 2130969129, 2130969384, 2130969385, 2130969408, 2130969409, 2130969477, 2130969486, 2130969660};
  /**
   * Ten values from 2130968847 to 2130968857, with 2130968852 missing. Index 5 therefore holds
   * 2130968853, not the first value plus 5.
   */
  public static final int[] IDS_107 = {2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857};
  /**
   * 11 entries: seven consecutive values at indices 0 to 6, then 2130969417, 2130969420,
   * 2130969470 and 2130969471. The last two also end IDS_69 and IDS_73.
   */
  public static final int[] IDS_108 = {2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130969417, 2130969420, 2130969470, 2130969471};
  public static final int[] IDS_109 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969040, 2130969041, 2130969120, 2130969121, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969588, 2130969589, 2130969590, 2130969594, 2130969624, 2130969625, 2130969626, 2130969628};
  public static final int[] IDS_110 = {2130969443, 2130969444, 2130969445};
  public static final int[] IDS_111 = {16843039, 2130968611, 2130968628, 2130968649, 2130968652, 2130968653, 2130968935, 2130969269};
  public static final int[] IDS_112 = {16842930, 16843126, 16843131, 16843362, 2130969373};
  public static final int[] IDS_113 = {16842960, 2130968827};
  /**
   * Arrays inherit identity equals and hashCode from Object, so as HashMap or HashSet keys IDS_8
   * and IDS_114 count as two different keys, even though Arrays.hashCode gives both the same
   * result.
   */
  public static final int[] IDS_114 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] IDS_115 = {16843161};
  public static final int[] IDS_116 = {2130968885};
  public static final int[] IDS_117 = {16843044, 16843045, 16843074, 2130969432, 2130969450, 2130969487, 2130969488, 2130969490, 2130969585, 2130969586, 2130969587, 2130969623, 2130969630, 2130969631};
  public static final int[] IDS_118 = {2130969651};
  public static final int[] IDS_119 = {16842754, 16842994, 16843087};
  /**
   * 26 values starting at 2130969491, consecutive through 2130969512 at index 21. After that,
   * 2130969513 and 2130969515 are skipped, so index 22 is 2130969514 and the last index, 25, holds
   * 2130969518.
   */
  public static final int[] IDS_120 = {2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969514, 2130969516, 2130969517, 2130969518};
  public static final int[] IDS_121 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969021, 2130969031, 2130969526, 2130969575};
  public static final int[] IDS_122 = {2130969570};
  public static final int[] IDS_123 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968960, 2130969044, 2130969045, 2130969046, 2130969047, 2130969052, 2130969053, 2130969054, 2130969055, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969362, 2130969363, 2130969364, 2130969376, 2130969377, 2130969378, 2130969417, 2130969420, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969483, 2130969484, 2130969485};
  public static final int[] IDS_124 = {16842804, 2130968946, 2130968947};
  public static final int[] IDS_125 = {16842927, 16843072, 2130968700, 2130968770, 2130968771, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969227, 2130969228, 2130969270, 2130969279, 2130969316, 2130969317, 2130969373, 2130969478, 2130969480, 2130969481, 2130969597, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969608, 2130969609};
  public static final int[] IDS_126 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652};
  /**
   * Eleven values: 16843552 to 16843560 at indices 0 to 8, then 16843770 and 16843840. Each value
   * shared with IDS_56 sits one index lower here, for example 16843770 at 9 instead of 10.
   */
  public static final int[] IDS_127 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
  public static final int[] IDS_128 = {16842960, 2130968642, 2130968824, 2130968825, 2130968930, 2130969131, 2130969305, 2130969354, 2130969453, 2130969632, 2130969634};
  public static final int[] IDS_129 = {2130968827, 2130969393, 2130969394, 2130969395, 2130969396};
  public static final int[] IDS_130 = {16842752, 16842970, 2130969340, 2130969343, 2130969577};
  /**
   * The adjacent pair 2130968652, 2130968653 at indices 1 and 2 also appears together in IDS_46,
   * IDS_69 and IDS_111.
   */
  public static final int[] IDS_131 = {16842964, 2130968652, 2130968653};
  /**
   * Its single value, 16842948, is index 0 of IDS_35, IDS_36, IDS_38, IDS_61 and IDS_103, and
   * index 1 of IDS_62.
   */
  public static final int[] IDS_132 = {16842948};
  /**
   * Three ascending values. 16842994 at index 1 here is also IDS_7[0] and IDS_119[1].
   */
  public static final int[] IDS_133 = {16842960, 16842994, 16842995};
}
