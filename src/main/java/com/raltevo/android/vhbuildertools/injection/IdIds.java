package com.raltevo.android.vhbuildertools.injection;

/**
 * Each field name is the hex form of its value, so the name alone identifies the number. For
 * example, id_7f0800e8 holds 0x7f080000 (2131230720) + 0xe8 (232) = 2131230952, and id_7f08025c
 * holds 2131230720 + 604 = 2131231324. The fields are listed out of numeric order. That does not
 * matter, since each is looked up by name, but a new entry has to follow the same name and value
 * rule. The fields are public, static and not final. Any code can therefore reassign them at run
 * time, and the compiler does not inline them into callers, so every read sees the current value.
 * Values are distinct, which keeps one name from standing for another.
 */
public final class IdIds {

  public static int id_7f0800e8 = 2131230952;

  public static int id_7f080167 = 2131231079;

  public static int id_7f0801e8 = 2131231208;

  public static int id_7f08025d = 2131231325;

  public static int id_7f0800f8 = 2131230968;

  public static int id_7f080168 = 2131231080;

  public static int id_7f0801ef = 2131231215;

  public static int id_7f080260 = 2131231328;

  public static int id_7f0800f9 = 2131230969;

  public static int id_7f080169 = 2131231081;

  public static int id_7f0801f1 = 2131231217;

  public static int id_7f080279 = 2131231353;

  public static int id_7f0800fb = 2131230971;

  public static int id_7f08016a = 2131231082;

  public static int id_7f0801fb = 2131231227;

  public static int id_7f08027c = 2131231356;

  public static int id_7f0800fc = 2131230972;

  public static int id_7f08016b = 2131231083;

  public static int id_7f0801fc = 2131231228;

  public static int id_7f08028c = 2131231372;

  public static int id_7f0800fd = 2131230973;

  public static int id_7f08016e = 2131231086;

  public static int id_7f080203 = 2131231235;

  public static int id_7f0802c6 = 2131231430;

  public static int id_7f0800fe = 2131230974;

  public static int id_7f08016f = 2131231087;

  public static int id_7f080206 = 2131231238;

  public static int id_7f0802d0 = 2131231440;

  public static int id_7f0800ff = 2131230975;

  public static int id_7f080170 = 2131231088;

  public static int id_7f080207 = 2131231239;

  public static int id_7f0802d1 = 2131231441;

  public static int id_7f080101 = 2131230977;

  public static int id_7f080178 = 2131231096;

  public static int id_7f08020b = 2131231243;

  public static int id_7f0802d2 = 2131231442;

  public static int id_7f080129 = 2131231017;

  public static int id_7f08017e = 2131231102;

  public static int id_7f080212 = 2131231250;

  public static int id_7f0802d3 = 2131231443;

  public static int id_7f08012d = 2131231021;

  public static int id_7f08017f = 2131231103;

  public static int id_7f080215 = 2131231253;

  public static int id_7f0802d4 = 2131231444;

  public static int id_7f08012e = 2131231022;

  public static int id_7f080180 = 2131231104;

  public static int id_7f080216 = 2131231254;

  public static int id_7f0802d5 = 2131231445;

  public static int id_7f08012f = 2131231023;

  public static int id_7f080181 = 2131231105;

  public static int id_7f080217 = 2131231255;

  public static int id_7f0802d6 = 2131231446;

  public static int id_7f080130 = 2131231024;

  public static int id_7f080182 = 2131231106;

  public static int id_7f080218 = 2131231256;

  public static int id_7f0802d7 = 2131231447;

  public static int id_7f080131 = 2131231025;

  public static int id_7f08018a = 2131231114;

  public static int id_7f08021a = 2131231258;

  public static int id_7f0802d8 = 2131231448;

  public static int id_7f080132 = 2131231026;

  public static int id_7f08018b = 2131231115;

  public static int id_7f08021d = 2131231261;

  public static int id_7f0802d9 = 2131231449;

  public static int id_7f080133 = 2131231027;

  public static int id_7f08018c = 2131231116;

  public static int id_7f080220 = 2131231264;

  public static int id_7f0802da = 2131231450;

  public static int id_7f080134 = 2131231028;

  public static int id_7f08018e = 2131231118;

  public static int id_7f080221 = 2131231265;

  public static int id_7f0802db = 2131231451;

  public static int id_7f080135 = 2131231029;

  public static int id_7f08018f = 2131231119;

  public static int id_7f080222 = 2131231266;

  public static int id_7f0802dc = 2131231452;

  public static int id_7f080136 = 2131231030;

  public static int id_7f080190 = 2131231120;

  public static int id_7f080224 = 2131231268;

  public static int id_7f0802dd = 2131231453;

  public static int id_7f080137 = 2131231031;

  public static int id_7f080191 = 2131231121;

  public static int id_7f080225 = 2131231269;

  public static int id_7f0802e4 = 2131231460;

  public static int id_7f080138 = 2131231032;

  public static int id_7f080192 = 2131231122;

  public static int id_7f080227 = 2131231271;

  public static int id_7f0802e5 = 2131231461;

  public static int id_7f080139 = 2131231033;

  public static int id_7f080193 = 2131231123;

  public static int id_7f080228 = 2131231272;

  public static int id_7f0802e6 = 2131231462;

  public static int id_7f08013a = 2131231034;

  public static int id_7f080195 = 2131231125;

  public static int id_7f08022d = 2131231277;

  public static int id_7f0802e7 = 2131231463;

  public static int id_7f08013b = 2131231035;

  public static int id_7f080196 = 2131231126;

  public static int id_7f08022e = 2131231278;

  public static int id_7f0802e8 = 2131231464;

  public static int id_7f08013c = 2131231036;

  public static int id_7f0801a2 = 2131231138;

  public static int id_7f08022f = 2131231279;

  public static int id_7f0802e9 = 2131231465;

  public static int id_7f0800c0 = 2131230912;

  public static int id_7f08013d = 2131231037;

  public static int id_7f0801a3 = 2131231139;

  public static int id_7f080230 = 2131231280;

  public static int id_7f0802ea = 2131231466;

  public static int id_7f0800c1 = 2131230913;

  public static int id_7f08013e = 2131231038;

  public static int id_7f0801a4 = 2131231140;

  public static int id_7f080231 = 2131231281;

  public static int id_7f0802ee = 2131231470;

  public static int id_7f0800c2 = 2131230914;

  public static int id_7f08013f = 2131231039;

  public static int id_7f0801a5 = 2131231141;

  public static int id_7f080232 = 2131231282;

  public static int id_7f0802ef = 2131231471;

  public static int id_7f0800c3 = 2131230915;

  public static int id_7f080141 = 2131231041;

  public static int id_7f0801a6 = 2131231142;

  public static int id_7f080233 = 2131231283;

  public static int id_7f0802f6 = 2131231478;

  public static int id_7f0800c4 = 2131230916;

  public static int id_7f080142 = 2131231042;

  public static int id_7f0801a7 = 2131231143;

  public static int id_7f080234 = 2131231284;

  public static int id_7f0802f7 = 2131231479;

  public static int id_7f0800c5 = 2131230917;

  public static int id_7f080143 = 2131231043;

  public static int id_7f0801a8 = 2131231144;

  public static int id_7f080235 = 2131231285;

  public static int id_7f080301 = 2131231489;

  public static int id_7f0800c6 = 2131230918;

  public static int id_7f080144 = 2131231044;

  public static int id_7f0801b2 = 2131231154;

  public static int id_7f080236 = 2131231286;

  public static int id_7f080305 = 2131231493;

  public static int id_7f0800c7 = 2131230919;

  public static int id_7f080145 = 2131231045;

  public static int id_7f0801b3 = 2131231155;

  public static int id_7f080237 = 2131231287;

  public static int id_7f08030a = 2131231498;

  public static int id_7f0800c8 = 2131230920;

  public static int id_7f080147 = 2131231047;

  public static int id_7f0801ba = 2131231162;

  public static int id_7f080238 = 2131231288;

  public static int id_7f080310 = 2131231504;

  public static int id_7f0800c9 = 2131230921;

  public static int id_7f080148 = 2131231048;

  public static int id_7f0801bc = 2131231164;

  public static int id_7f080239 = 2131231289;

  public static int id_7f080316 = 2131231510;

  public static int id_7f0800ca = 2131230922;

  public static int id_7f080149 = 2131231049;

  public static int id_7f0801bd = 2131231165;

  public static int id_7f08023a = 2131231290;

  public static int id_7f080322 = 2131231522;

  public static int id_7f0800cb = 2131230923;

  public static int id_7f08014c = 2131231052;

  public static int id_7f0801bf = 2131231167;

  public static int id_7f08023b = 2131231291;

  public static int id_7f080323 = 2131231523;

  public static int id_7f0800cc = 2131230924;

  public static int id_7f08014d = 2131231053;

  public static int id_7f0801c0 = 2131231168;

  public static int id_7f08023c = 2131231292;

  public static int id_7f08032b = 2131231531;

  public static int id_7f0800cd = 2131230925;

  public static int id_7f08014e = 2131231054;

  public static int id_7f0801c1 = 2131231169;

  public static int id_7f08023d = 2131231293;

  public static int id_7f080334 = 2131231540;

  public static int id_7f0800d3 = 2131230931;

  public static int id_7f08014f = 2131231055;

  public static int id_7f0801c2 = 2131231170;

  public static int id_7f08023e = 2131231294;

  public static int id_7f080335 = 2131231541;

  public static int id_7f0800d4 = 2131230932;

  public static int id_7f080150 = 2131231056;

  public static int id_7f0801c9 = 2131231177;

  public static int id_7f08023f = 2131231295;

  public static int id_7f080336 = 2131231542;

  public static int id_7f0800d5 = 2131230933;

  public static int id_7f080151 = 2131231057;

  public static int id_7f0801ca = 2131231178;

  public static int id_7f08024d = 2131231309;

  public static int id_7f080337 = 2131231543;

  public static int id_7f0800d6 = 2131230934;

  public static int id_7f080152 = 2131231058;

  public static int id_7f0801cb = 2131231179;

  public static int id_7f08024e = 2131231310;

  public static int id_7f080338 = 2131231544;

  public static int id_7f0800d7 = 2131230935;

  public static int id_7f080153 = 2131231059;

  public static int id_7f0801cc = 2131231180;

  public static int id_7f08024f = 2131231311;

  public static int id_7f08033f = 2131231551;

  public static int id_7f0800d8 = 2131230936;

  public static int id_7f080154 = 2131231060;

  public static int id_7f0801cd = 2131231181;

  public static int id_7f080251 = 2131231313;

  public static int id_7f080342 = 2131231554;

  public static int id_7f0800d9 = 2131230937;

  public static int id_7f080156 = 2131231062;

  public static int id_7f0801ce = 2131231182;

  public static int id_7f080254 = 2131231316;

  public static int id_7f080344 = 2131231556;

  public static int id_7f0800da = 2131230938;

  public static int id_7f080157 = 2131231063;

  public static int id_7f0801d1 = 2131231185;

  public static int id_7f080255 = 2131231317;

  public static int id_7f080345 = 2131231557;

  public static int id_7f0800db = 2131230939;

  public static int id_7f08015a = 2131231066;

  public static int id_7f0801db = 2131231195;

  public static int id_7f080256 = 2131231318;

  public static int id_7f0800dc = 2131230940;

  public static int id_7f080162 = 2131231074;

  public static int id_7f0801de = 2131231198;

  public static int id_7f080257 = 2131231319;

  public static int id_7f0800dd = 2131230941;

  public static int id_7f080163 = 2131231075;

  public static int id_7f0801df = 2131231199;

  public static int id_7f08025b = 2131231323;

  public static int id_7f0800e2 = 2131230946;

  public static int id_7f080166 = 2131231078;

  public static int id_7f0801e5 = 2131231205;

  public static int id_7f08025c = 2131231324;
}
