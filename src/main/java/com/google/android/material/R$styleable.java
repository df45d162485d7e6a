/*
 * Holds a fixed table of integers. Named int constants have small values from 0 to 66. Named int
 * arrays hold larger values, and the static initializer builds each array once when the class is
 * first initialized. Nothing here reads or combines these fields; the class only exposes them as
 * public static members, and its private constructor stops any instance from being made. Every int
 * constant except A4 and A5 gets its value on its declaration line. Those two are blank finals set
 * inside the static block, next to the arrays. Every caller shares the single array object behind
 * each array field.
 */
package com.google.android.material;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and everything in it is reached through its static fields.
 */
public final class R$styleable {
  /**
   * A is a constant variable, as is every int field here that is given its value on its
   * declaration line. The compiler copies such a value into each class that reads it, so a change
   * to the number reaches those classes only when they are recompiled. Reading it also never
   * triggers the static block.
   */
  public static final int A = 4;
  
  public static final int A0 = 17;
  
  public static final int A2 = 12;
  
  /**
   * A4 has no initializer, so it is not a constant variable. Readers load it at run time, and the
   * first read forces the static block to run, which sets it to 9. A change to that assignment
   * therefore reaches callers without recompiling them.
   */
  public static final int A4;
  
  /**
   * A5 is a blank final like A4. The static block gives it 3, and reading it triggers class
   * initialization.
   */
  public static final int A5;
  
  /**
   * The names ending in 6 form one ascending run. a6 through z6 hold 13 through 38, and A6 through
   * Z6 continue at 39. So A6 = 39 follows z6 = 38 directly, and each later capital letter adds one
   * until the gap at S6.
   */
  public static final int A6 = 39;
  
  public static final int B = 5;
  
  public static final int B0 = 18;
  
  public static final int B2 = 13;
  
  public static final int B3 = 0;
  
  public static final int B4 = 10;
  
  public static final int B5 = 4;
  
  public static final int B6 = 40;
  
  public static final int C = 6;
  
  public static final int C0 = 19;
  
  public static final int C2 = 14;
  
  public static final int C3 = 1;
  
  public static final int C5 = 5;
  
  public static final int C6 = 41;
  
  public static final int D = 7;
  
  public static final int D0 = 20;
  
  public static final int D1 = 0;
  
  public static final int D2 = 15;
  
  public static final int D3 = 2;
  
  public static final int D5 = 6;
  
  public static final int D6 = 42;
  
  public static final int E = 8;
  
  public static final int E0 = 21;
  
  public static final int E1 = 1;
  
  public static final int E2 = 16;
  
  public static final int E3 = 3;
  
  public static final int E5 = 7;
  
  public static final int E6 = 43;
  
  public static final int F = 9;
  
  public static final int F0 = 22;
  
  public static final int F2 = 19;
  
  public static final int F3 = 4;
  
  public static final int F4 = 0;
  
  public static final int F5 = 8;
  
  public static final int F6 = 44;
  
  public static final int G = 10;
  
  public static final int G0 = 23;
  
  public static final int G2 = 20;
  
  public static final int G4 = 1;
  
  public static final int G5 = 9;
  
  public static final int G6 = 45;
  
  public static final int H = 11;
  
  public static final int H0 = 24;
  
  public static final int H1 = 0;
  
  public static final int H4 = 2;
  
  public static final int H5 = 10;
  
  public static final int H6 = 46;
  
  public static final int I0 = 25;
  
  public static final int I2 = 0;
  
  public static final int I4 = 3;
  
  public static final int I5 = 12;
  
  public static final int I6 = 47;
  
  public static final int J0 = 26;
  
  public static final int J1 = 0;
  
  public static final int J2 = 1;
  
  public static final int J4 = 4;
  
  public static final int J5 = 14;
  
  public static final int J6 = 48;
  
  public static final int K0 = 27;
  
  public static final int K1 = 1;
  
  public static final int K2 = 2;
  
  public static final int K4 = 5;
  
  public static final int K6 = 49;
  
  public static final int L0 = 28;
  
  public static final int L4 = 6;
  
  public static final int L5 = 0;
  
  public static final int L6 = 50;
  
  /**
   * The single capital letters M through Z count 0 to 13, while A through H count 4 to 11. So some
   * names share a value: A and Q are both 4, and B and R are both 5.
   */
  public static final int M = 0;
  
  public static final int M0 = 29;
  
  public static final int M2 = 1;
  
  public static final int M4 = 7;
  
  public static final int M6 = 51;
  
  public static final int N = 1;
  
  public static final int N0 = 30;
  
  public static final int N2 = 2;
  
  public static final int N5 = 0;
  
  public static final int N6 = 52;
  
  public static final int O = 2;
  
  public static final int O0 = 31;
  
  public static final int O1 = 0;
  
  public static final int O2 = 3;
  
  public static final int O5 = 1;
  
  public static final int O6 = 53;
  
  public static final int P = 3;
  
  public static final int P0 = 32;
  
  public static final int P1 = 1;
  
  public static final int P2 = 4;
  
  public static final int P5 = 2;
  
  public static final int P6 = 54;
  
  public static final int Q = 4;
  
  public static final int Q0 = 33;
  
  public static final int Q1 = 2;
  
  public static final int Q2 = 6;
  
  public static final int Q5 = 3;
  
  public static final int Q6 = 55;
  
  public static final int R = 5;
  
  public static final int R0 = 34;
  
  public static final int R2 = 7;
  
  public static final int R5 = 4;
  
  public static final int R6 = 56;
  
  public static final int S = 6;
  
  public static final int S0 = 35;
  
  public static final int S2 = 8;
  
  public static final int S5 = 5;
  
  /**
   * S6 jumps from R6 = 56 straight to 59. No name ending in 6 holds 57 or 58, so past R6 a name's
   * value can no longer be derived by counting letters from A6 = 39.
   */
  public static final int S6 = 59;
  
  public static final int T = 7;
  
  public static final int T0 = 36;
  
  public static final int T2 = 9;
  
  public static final int T5 = 6;
  
  public static final int T6 = 60;
  
  public static final int U = 8;
  
  public static final int U0 = 37;
  
  public static final int U5 = 7;
  
  public static final int U6 = 61;
  
  public static final int V = 9;
  
  /**
   * Among the names ending in 0, k0 through X0 climb by one, except that none holds 2 or 38. l0 =
   * 1 is followed by m0 = 3, and U0 = 37 by V0 = 39. Separately, a0 through g0 hold 14 through 20,
   * so values such as 17 belong to both d0 and A0.
   */
  public static final int V0 = 39;
  
  public static final int V2 = 0;
  
  public static final int V5 = 8;
  
  public static final int V6 = 62;
  
  public static final int W = 10;
  
  public static final int W0 = 40;
  
  public static final int W2 = 1;
  
  public static final int W4 = 0;
  
  public static final int W5 = 9;
  
  public static final int W6 = 63;
  
  public static final int X = 11;
  
  public static final int X0 = 41;
  
  public static final int X2 = 2;
  
  public static final int X4 = 1;
  
  public static final int X5 = 10;
  
  public static final int X6 = 64;
  
  public static final int Y = 12;
  
  public static final int Y2 = 3;
  
  public static final int Y4 = 2;
  
  public static final int Y5 = 11;
  
  public static final int Y6 = 65;
  
  public static final int Z = 13;
  
  public static final int Z0 = 0;
  
  public static final int Z2 = 4;
  
  public static final int Z3 = 0;
  
  public static final int Z4 = 3;
  
  public static final int Z5 = 12;
  
  public static final int Z6 = 66;
  
  public static final int a0 = 14;
  
  public static final int a1 = 1;
  
  public static final int a3 = 5;
  
  public static final int a5 = 4;
  
  public static final int a6 = 13;
  
  public static final int b0 = 15;
  
  public static final int b1 = 2;
  
  public static final int b3 = 6;
  
  public static final int b5 = 5;
  
  public static final int b6 = 14;
  
  public static final int b7 = 0;
  
  public static final int c0 = 16;
  
  public static final int c1 = 3;
  
  public static final int c3 = 7;
  
  public static final int c5 = 6;
  
  public static final int c6 = 15;
  
  public static final int c7 = 1;
  
  public static final int d0 = 17;
  
  public static final int d1 = 4;
  
  public static final int d3 = 8;
  
  public static final int d5 = 7;
  
  public static final int d6 = 16;
  
  public static final int d7 = 2;
  
  public static final int e0 = 18;
  
  public static final int e1 = 5;
  
  public static final int e3 = 9;
  
  public static final int e5 = 8;
  
  public static final int e6 = 17;
  
  public static final int f0 = 19;
  
  public static final int f1 = 6;
  
  public static final int f4 = 0;
  
  public static final int f5 = 9;
  
  public static final int f6 = 18;
  
  public static final int g0 = 20;
  
  public static final int g5 = 10;
  
  public static final int g6 = 19;
  
  public static final int h3 = 0;
  
  public static final int h5 = 11;
  
  public static final int h6 = 20;
  
  public static final int i1 = 0;
  
  public static final int i3 = 1;
  
  public static final int i4 = 0;
  
  public static final int i5 = 12;
  
  public static final int i6 = 21;
  
  public static final int j1 = 1;
  
  public static final int j3 = 2;
  
  public static final int j4 = 1;
  
  public static final int j5 = 13;
  
  public static final int j6 = 22;
  
  public static final int k0 = 0;
  
  public static final int k2 = 0;
  
  public static final int k4 = 2;
  
  public static final int k5 = 14;
  
  public static final int k6 = 23;
  
  public static final int l0 = 1;
  
  public static final int l1 = 0;
  
  public static final int l2 = 1;
  
  public static final int l4 = 3;
  
  public static final int l5 = 15;
  
  public static final int l6 = 24;
  
  public static final int m0 = 3;
  
  public static final int m1 = 1;
  
  public static final int m2 = 2;
  
  public static final int m3 = 0;
  
  public static final int m4 = 4;
  
  public static final int m5 = 16;
  
  public static final int m6 = 25;
  
  public static final int n = 0;
  
  public static final int n0 = 4;
  
  public static final int n1 = 2;
  
  public static final int n3 = 1;
  
  public static final int n4 = 5;
  
  public static final int n5 = 17;
  
  public static final int n6 = 26;
  
  public static final int o = 1;
  
  public static final int o0 = 5;
  
  public static final int o2 = 0;
  
  public static final int o4 = 6;
  
  public static final int o5 = 18;
  
  public static final int o6 = 27;
  
  public static final int p = 2;
  
  public static final int p0 = 6;
  
  public static final int p2 = 1;
  
  public static final int p3 = 0;
  
  public static final int p4 = 7;
  
  public static final int p5 = 19;
  
  public static final int p6 = 28;
  
  public static final int q0 = 7;
  
  public static final int q2 = 2;
  
  public static final int q3 = 1;
  
  public static final int q4 = 8;
  
  public static final int q5 = 20;
  
  public static final int q6 = 29;
  
  public static final int r0 = 8;
  
  public static final int r2 = 3;
  
  public static final int r4 = 9;
  
  public static final int r5 = 21;
  
  public static final int r6 = 30;
  
  public static final int s0 = 9;
  
  public static final int s2 = 4;
  
  public static final int s3 = 0;
  
  public static final int s5 = 22;
  
  public static final int s6 = 31;
  
  public static final int t0 = 10;
  
  public static final int t2 = 5;
  
  public static final int t3 = 1;
  
  public static final int t4 = 0;
  
  public static final int t5 = 23;
  
  public static final int t6 = 32;
  
  public static final int u0 = 11;
  
  public static final int u2 = 6;
  
  public static final int u3 = 2;
  
  public static final int u4 = 1;
  
  public static final int u5 = 24;
  
  public static final int u6 = 33;
  
  public static final int v0 = 12;
  
  public static final int v2 = 7;
  
  public static final int v4 = 2;
  
  public static final int v5 = 25;
  
  public static final int v6 = 34;
  
  public static final int w = 0;
  
  public static final int w0 = 13;
  
  public static final int w2 = 8;
  
  public static final int w3 = 0;
  
  public static final int w4 = 3;
  
  public static final int w6 = 35;
  
  public static final int x = 1;
  
  public static final int x0 = 14;
  
  public static final int x2 = 9;
  
  public static final int x3 = 1;
  
  public static final int x4 = 4;
  
  public static final int x5 = 0;
  
  public static final int x6 = 36;
  
  public static final int y = 2;
  
  public static final int y0 = 15;
  
  public static final int y2 = 10;
  
  public static final int y3 = 2;
  
  public static final int y4 = 5;
  
  public static final int y5 = 1;
  
  public static final int y6 = 37;
  
  public static final int z = 3;
  
  public static final int z0 = 16;
  
  public static final int z2 = 11;
  
  public static final int z4 = 6;
  
  public static final int z5 = 2;
  
  public static final int z6 = 38;
  
  /**
   * final fixes only the reference. The elements remain writable, and every reader receives the
   * same array object, so readers must treat the contents as read-only, because one store would
   * change what all other readers see.
   */
  public static final int[] a;
  
  public static final int[] b;
  
  public static final int[] c;
  
  public static final int[] d;
  
  public static final int[] e;
  
  public static final int[] f;
  
  public static final int[] g;
  
  public static final int[] h;
  
  public static final int[] i;
  
  public static final int[] j;
  
  public static final int[] k;
  
  public static final int[] l;
  
  public static final int[] m;
  
  public static final int[] q;
  
  public static final int[] r;
  
  public static final int[] s;
  
  public static final int[] t;
  
  public static final int[] u;
  
  public static final int[] v;
  
  public static final int[] I;
  
  public static final int[] J;
  
  public static final int[] K;
  
  public static final int[] L;
  
  public static final int[] h0;
  
  public static final int[] i0;
  
  public static final int[] j0;
  
  public static final int[] Y0;
  
  public static final int[] g1;
  
  public static final int[] h1;
  
  public static final int[] k1;
  
  public static final int[] o1;
  
  public static final int[] p1;
  
  public static final int[] q1;
  
  public static final int[] r1;
  
  public static final int[] s1;
  
  public static final int[] t1;
  
  public static final int[] u1;
  
  public static final int[] v1;
  
  public static final int[] w1;
  
  public static final int[] x1;
  
  public static final int[] y1;
  
  public static final int[] z1;
  
  public static final int[] A1;
  
  public static final int[] B1;
  
  public static final int[] C1;
  
  public static final int[] F1;
  
  public static final int[] G1;
  
  public static final int[] I1;
  
  public static final int[] L1;
  
  public static final int[] M1;
  
  public static final int[] N1;
  
  public static final int[] R1;
  
  public static final int[] S1;
  
  public static final int[] T1;
  
  public static final int[] U1;
  
  public static final int[] V1;
  
  public static final int[] W1;
  
  public static final int[] X1;
  
  public static final int[] Y1;
  
  public static final int[] Z1;
  
  public static final int[] a2;
  
  public static final int[] b2;
  
  public static final int[] c2;
  
  public static final int[] d2;
  
  public static final int[] e2;
  
  public static final int[] f2;
  
  public static final int[] g2;
  
  public static final int[] h2;
  
  public static final int[] i2;
  
  public static final int[] j2;
  
  public static final int[] n2;
  
  public static final int[] H2;
  
  public static final int[] L2;
  
  public static final int[] U2;
  
  public static final int[] f3;
  
  public static final int[] g3;
  
  public static final int[] k3;
  
  public static final int[] l3;
  
  public static final int[] o3;
  
  public static final int[] r3;
  
  public static final int[] v3;
  
  public static final int[] z3;
  
  public static final int[] A3;
  
  public static final int[] G3;
  
  public static final int[] H3;
  
  public static final int[] I3;
  
  public static final int[] J3;
  
  public static final int[] K3;
  
  public static final int[] L3;
  
  public static final int[] M3;
  
  public static final int[] N3;
  
  public static final int[] O3;
  
  public static final int[] P3;
  
  public static final int[] Q3;
  
  public static final int[] R3;
  
  public static final int[] S3;
  
  public static final int[] T3;
  
  public static final int[] U3;
  
  public static final int[] V3;
  
  public static final int[] W3;
  
  public static final int[] X3;
  
  public static final int[] Y3;
  
  public static final int[] a4;
  
  public static final int[] b4;
  
  public static final int[] c4;
  
  public static final int[] d4;
  
  public static final int[] e4;
  
  public static final int[] g4;
  
  public static final int[] h4;
  
  public static final int[] s4;
  
  public static final int[] C4;
  
  public static final int[] D4;
  
  public static final int[] E4;
  
  public static final int[] N4;
  
  public static final int[] O4;
  
  public static final int[] P4;
  
  public static final int[] Q4;
  
  public static final int[] R4;
  
  public static final int[] S4;
  
  public static final int[] T4;
  
  public static final int[] U4;
  
  public static final int[] V4;
  
  public static final int[] w5;
  
  public static final int[] K5;
  
  public static final int[] M5;
  
  public static final int[] a7;
  
  public static final int[] e7;
  
  public static final int[] f7;
  
  public static final int[] g7;
  
  public static final int[] h7;
  
  public static final int[] i7;
  
  public static final int[] j7;
  
  public static final int[] k7;
  
  public static final int[] l7;
  
  public static final int[] m7;
  
  static {
    // The static block runs once, in textual order, when the class is first initialized, for
    // example on the first read of A4, A5 or any array field. The array a holds 29 values in
    // strictly ascending order with no repeats. Keeping that order is what makes a binary search
    // over it return correct positions.
    a = new int[] { 
        2130968644, 2130968651, 2130968652, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969253, 
        2130969291, 2130969292, 2130969325, 2130969432, 2130969439, 2130969450, 2130969451, 2130969455, 2130969474, 2130969500, 
        2130969723, 2130969853, 2130969910, 2130969917, 2130969918, 2130970232, 2130970236, 2130970367, 2130970380 };
    // A4 and A5 are set between the array assignments. Their position does not matter, because no
    // assignment in this block reads another field.
    A4 = 9;
    A5 = 3;
    // b holds a single value, so 0 is its only valid index. The same number also opens x1, e2 and
    // S3, but each of those is a separate array object, so a reference comparison between them is
    // false even where the values match.
    b = new int[] { 16842931 };
    c = new int[] { 16843071 };
    // d is empty, so a loop over it runs zero times, and any index into it, even 0, throws
    // ArrayIndexOutOfBoundsException.
    d = new int[0];
    // e has six values. All of them except its third, 2130969144, also occur in a, in the same
    // relative order.
    e = new int[] { 
        2130968644, 2130968651, 2130969144, 2130969432, 2130970236, 
        2130970380 };
    f = new int[] { 2130969349, 2130969481 };
    g = new int[] { 
        16842994, 2130968975, 2130968976, 2130969712, 2130969713, 2130969849, 2130970173, 2130970177 };
    h = new int[] { 
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    // i holds two values. Its second, 16843161, is also the first value of j and the only value of
    // Q4.
    i = new int[] { 16842960, 16843161 };
    j = new int[] { 16843161, 16843849, 16843850, 16843851 };
    k = new int[] { 
        16842964, 16843919, 16844096, 2130969325, 2130969350, 2130969700, 2130969701, 2130970215 };
    l = new int[] { 2130970209, 2130970210, 2130970212, 2130970213 };
    m = new int[] { 2130969696, 2130969697, 2130969698 };
    q = new int[] { 
        16843033, 2130970197, 2130970365, 2130970366 };
    r = new int[] { 
        16843074, 2130970358, 2130970359, 2130970360 };
    s = new int[] { 
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    // t has 22 values. Its one value below 17 million comes first, followed by 21 values above 2.1
    // billion, in ascending order.
    t = new int[] { 
        16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130969306, 2130969307, 2130969308, 2130969309, 
        2130969311, 2130969312, 2130969313, 2130969314, 2130969329, 2130969379, 2130969411, 2130969420, 2130969623, 2130969705, 
        2130970278, 2130970334 };
    // u is the largest array written in this block so far, with 127 values, so its valid indexes
    // run from 0 to 126. Two values below 17 million come first, then the rest ascend from
    // 2130968579.
    u = new int[] { 
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 
        2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 
        2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 
        2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968637, 
        2130968950, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968977, 2130968978, 2130969086, 2130969096, 
        2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969181, 2130969183, 2130969193, 
        2130969225, 2130969285, 2130969286, 2130969287, 2130969294, 2130969299, 2130969318, 2130969319, 2130969322, 2130969323, 
        2130969324, 2130969450, 2130969468, 2130969708, 2130969709, 2130969710, 2130969711, 2130969714, 2130969715, 2130969716, 
        2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969882, 2130969883, 2130969884, 2130969909, 
        2130969911, 2130969927, 2130969929, 2130969930, 2130969931, 2130970112, 2130970113, 2130970114, 2130970115, 2130970189, 
        2130970190, 2130970244, 2130970301, 2130970303, 2130970304, 2130970305, 2130970307, 2130970308, 2130970309, 2130970310, 
        2130970322, 2130970323, 2130970397, 2130970398, 2130970400, 2130970401, 2130970500, 2130970560, 2130970561, 2130970562, 
        2130970563, 2130970564, 2130970565, 2130970566, 2130970567, 2130970568, 2130970569 };
    v = new int[] { 
        2130968645, 2130968656, 2130968657, 2130968659, 2130968660, 2130968661, 2130969452, 2130969453, 2130969798, 2130969859, 
        2130970498, 2130970499 };
    I = new int[] { 
        16843065, 2130969437, 2130969475, 2130969810, 2130970162, 2130970164, 2130970409, 2130970412, 2130970414 };
    J = new int[] { 
        2130968653, 2130969325, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969440, 2130969852, 2130969875, 
        2130969877, 2130969878 };
    K = new int[] { 16843072, 2130969494 };
    L = new int[] { 
        16843039, 16843040, 16843840, 2130968653, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 
        2130968675, 2130968676, 2130969426, 2130969750, 2130969751, 2130969752, 2130969875, 2130969877, 2130969878, 2130969881, 
        2130970130, 2130970133 };
    // h0 holds one value, so 0 is its only valid index.
    h0 = new int[] { 2130968621 };
    i0 = new int[] { 
        16843071, 16843072, 2130969062, 2130969063, 2130969064, 2130969066, 2130969067, 2130969068, 2130969216, 2130969217, 
        2130969219, 2130969220, 2130969222 };
    j0 = new int[] { 
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130969089, 2130969090, 2130969094, 
        2130969095, 2130969097, 2130969098, 2130969099, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 
        2130969107, 2130969112, 2130969113, 2130969114, 2130969116, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 
        2130969142, 2130969143, 2130969341, 2130969438, 2130969456, 2130969460, 2130969942, 2130970130, 2130970133, 2130970168, 
        2130970324, 2130970339 };
    Y0 = new int[] { 
        2130969088, 2130969108, 2130969109, 2130969110, 2130970116, 2130970178, 2130970179 };
    g1 = new int[] { 2130969476, 2130969478, 2130969479 };
    h1 = new int[] { 2130969133, 2130969136 };
    k1 = new int[] { 2130969134, 2130969786, 2130970117 };
    o1 = new int[] { 
        2130969148, 2130969149, 2130969150, 2130969223, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 
        2130969358, 2130969359, 2130969366, 2130969422, 2130969801, 2130970107, 2130970109, 2130970216, 2130970367, 2130970369, 
        2130970370, 2130970377, 2130970396 };
    p1 = new int[] { 2130969634, 2130969635 };
    q1 = new int[] { 16843173, 16843551, 16844359, 2130968622, 2130969619 };
    r1 = new int[] { 
        16843015, 2130968973, 2130968979, 2130968980 };
    // s1 has 124 values in strictly ascending order. All of its values below 17 million come
    // before those above 2.1 billion. Its first value, 16842948, also opens t1, v1 and c2, and it
    // is the only value in l7.
    s1 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
        16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
        16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627, 2130968663, 
        2130968664, 2130968665, 2130969082, 2130969205, 2130969206, 2130969305, 2130969391, 2130969392, 2130969393, 2130969394, 
        2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969405, 
        2130969406, 2130969407, 2130969408, 2130969409, 2130969428, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 
        2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 
        2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 
        2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 
        2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 
        2130969681, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 
        2130969694, 2130969699, 2130969843, 2130969844, 2130969890, 2130969898, 2130969907, 2130969921, 2130969922, 2130969923, 
        2130970417, 2130970419, 2130970421, 2130970505 };
    // t1 overlaps heavily with s1 and v1. It shares their opening value but differs early:
    // 16842965 through 16842969 come right after 16842948, where s1 and v1 have 16842960.
    t1 = new int[] { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 
        16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 
        16843701, 16843702, 16843840, 16844091, 16844092, 2130968663, 2130968664, 2130968665, 2130969082, 2130969121, 
        2130969122, 2130969123, 2130969124, 2130969125, 2130969202, 2130969205, 2130969206, 2130969391, 2130969392, 2130969393, 
        2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 
        2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969428, 2130969628, 2130969636, 2130969637, 2130969638, 
        2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 
        2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 
        2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 
        2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 
        2130969679, 2130969680, 2130969681, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 
        2130969690, 2130969691, 2130969694, 2130969695, 2130969699 };
    u1 = new int[] { 2130969208, 2130969902 };
    // v1 repeats the first 13 values of s1 exactly. It then inserts 16843189 and 16843190 before
    // 16843551, so an index into v1 past that point is two higher than the same value's index in
    // s1.
    v1 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
        16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 
        16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 
        2130968627, 2130968663, 2130968664, 2130968665, 2130969082, 2130969201, 2130969205, 2130969206, 2130969282, 2130969305, 
        2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 
        2130969401, 2130969402, 2130969403, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969428, 2130969636, 
        2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 
        2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969655, 2130969656, 2130969657, 
        2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 
        2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969678, 
        2130969679, 2130969680, 2130969681, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 
        2130969690, 2130969691, 2130969694, 2130969699, 2130969843, 2130969844, 2130969890, 2130969898, 2130969907, 2130969923, 
        2130970419, 2130970421 };
    w1 = new int[] { 2130969521, 2130970214 };
    x1 = new int[] { 
        16842931, 2130969631, 2130969632, 2130969633, 2130969682, 2130969692, 2130969693 };
    y1 = new int[] { 
        2130968635, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969254, 2130969255, 2130969256, 
        2130969808 };
    z1 = new int[] { 2130968633, 2130968634, 2130968662, 2130969156, 2130969310, 2130969425, 2130970188, 2130970346 };
    // A1 holds only 2130969325. That value also appears inside a, k, J, B1, F1, n2, E4, Q3 and S3.
    A1 = new int[] { 2130969325 };
    B1 = new int[] { 2130969147, 2130969325, 2130969360, 2130969438, 2130970168, 2130970174 };
    C1 = new int[] { 2130968666, 2130968667 };
    F1 = new int[] { 
        16842766, 2130968653, 2130968654, 2130968949, 2130969325, 2130969341, 2130969372, 2130969373, 2130969438, 2130969454, 
        2130969800, 2130969916, 2130969942, 2130970130, 2130970133, 2130970168, 2130970495 };
    // G1 holds only 2130968666, which is also the first of C1's two values.
    G1 = new int[] { 2130968666 };
    I1 = new int[] { 2130969511, 2130969706 };
    L1 = new int[] { 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418 };
    M1 = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969410, 2130969419, 2130969420, 2130969421, 2130970426 };
    N1 = new int[] { 16843017, 16843264, 2130969423 };
    // R1 has three values. S1 is R1 with its middle value, 16842960, removed.
    R1 = new int[] { 16842755, 16842960, 16842961 };
    S1 = new int[] { 16842755, 16842961 };
    T1 = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
        16844050, 16844051 };
    U1 = new int[] { 16843173, 16844052 };
    V1 = new int[] { 2130968624, 2130968935, 2130968967, 2130969224, 2130969244, 2130969469, 2130969470, 2130969471, 2130969472, 2130969872, 2130969944, 2130969945, 2130970104, 2130970507 };
    // W1's seven values appear in the same order as a consecutive run inside L, from 2130969750 to
    // 2130969881. Its first six also appear in L's first six positions from 2130969750 onward, so
    // a position in W1 differs from the same value's position in L.
    W1 = new int[] { 
        2130969750, 2130969751, 2130969752, 2130969875, 2130969877, 2130969878, 2130969881 };
    X1 = new int[] { 
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130969246, 2130969424, 2130969843, 2130969845, 2130970417, 2130970419, 2130970421 };
    // Y1 and a2 both have 21 values and share their first 16. They differ only in the last five:
    // Y1 ends with 2130970509 through 2130970513, while a2 ends with 2130970508 through
    // 2130970512. So index 16 holds a different value in each.
    Y1 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
        2130969246, 2130969424, 2130969843, 2130969845, 2130970419, 2130970421, 2130970509, 2130970510, 2130970511, 2130970512, 
        2130970513 };
    Z1 = new int[] { 
        2130969246, 2130969305, 2130969424, 2130969519, 2130969845, 2130969890, 2130969892, 2130969893, 2130969894, 2130969895, 
        2130970180, 2130970419 };
    a2 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
        2130969246, 2130969424, 2130969843, 2130969845, 2130970419, 2130970421, 2130970508, 2130970509, 2130970510, 2130970511, 
        2130970512 };
    b2 = new int[] { 
        2130969424, 2130969845, 2130969846, 2130969847, 2130969864, 2130969866, 2130969867, 2130970423, 2130970424, 2130970425, 
        2130970502, 2130970503, 2130970504 };
    c2 = new int[] { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968663, 
        2130968664, 2130968665, 2130969082, 2130969205, 2130969206, 2130969428, 2130969636, 2130969637, 2130969638, 2130969639, 
        2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 
        2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 
        2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 
        2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 
        2130969681, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 
        2130969694, 2130969699, 2130969799, 2130969804, 2130969809, 2130969813 };
    d2 = new int[] { 
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969292, 2130969297, 2130969805, 2130970165 };
    e2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    f2 = new int[] { 2130969473, 2130969477 };
    g2 = new int[] { 16843436, 16843437 };
    h2 = new int[] { 
        2130968646, 2130968647, 2130968648, 2130968649 };
    i2 = new int[] { 
        2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763 };
    j2 = new int[] { 16843296, 2130970175, 2130970176 };
    n2 = new int[] { 
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654, 2130969232, 2130969325, 
        2130969455, 2130969457, 2130969458, 2130969459, 2130969461, 2130969462, 2130969942, 2130970130, 2130970133, 2130970223, 
        2130970224 };
    H2 = new int[] { 2130969087, 2130970116, 2130970179 };
    L2 = new int[] { 
        16843277, 2130969257, 2130969258, 2130969259, 2130969260, 2130969858, 2130969928, 2130970571, 2130970572, 2130970573 };
    U2 = new int[] { 
        16843191, 16843192, 16843193, 16843194, 2130969492, 2130969504, 2130969505, 2130969512, 2130969513, 2130969517 };
    f3 = new int[] { 
        16843237, 2130969065, 2130969089, 2130969091, 2130969092, 2130969093, 2130969094, 2130969942, 2130970130, 2130970133, 
        2130970211, 2130970223, 2130970224 };
    // g3 has three values. l3 is g3 without its middle value, and T4 holds only g3's last value,
    // 2130970496.
    g3 = new int[] { 2130968979, 2130969081, 2130970496 };
    k3 = new int[] { 
        2130969293, 2130969295, 2130969296, 2130969298, 2130969624 };
    l3 = new int[] { 2130968979, 2130970496 };
    // o3's two values, 2130970130 and 2130970133, also sit next to each other in L, j0, F1, n2,
    // f3, s4, S3 and M5. Each of those arrays is a separate object with its own copy.
    o3 = new int[] { 2130970130, 2130970133 };
    // r3 and v3 have the same length and differ only in their first value: 16843958 here and
    // 16842804 in v3. Their indexes 1 and 2 hold the same values.
    r3 = new int[] { 16843958, 16844159, 2130969705 };
    v3 = new int[] { 16842804, 16844159, 2130969705 };
    z3 = new int[] { 2130969135, 2130969520 };
    A3 = new int[] { 2130969724, 2130969726, 2130969852, 2130970233, 2130970368 };
    // G3 has six values, and all of them also appear in the longer H3 that follows, in the same
    // ascending order.
    G3 = new int[] { 
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    H3 = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
        16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968623, 2130969209, 2130969461, 2130969462, 2130969863, 
        2130970163, 2130970403 };
    I3 = new int[] { 
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969915, 2130970226 };
    J3 = new int[] { 
        2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819 };
    K3 = new int[] { 
        2130968626, 2130968627, 2130969305, 2130969842, 2130969844, 2130969890, 2130969921, 2130969922, 2130969923, 2130970419 };
    L3 = new int[] { 2130969865, 2130969868 };
    M3 = new int[] { 
        2130968631, 2130969245, 2130969628, 2130969820, 2130969843, 2130970170 };
    N3 = new int[] { 2130969270, 2130969629 };
    O3 = new int[] { 2130970275, 2130970276, 2130970277 };
    P3 = new int[] { 
        16843093, 16843097, 16843173, 2130969749, 2130970130 };
    Q3 = new int[] { 
        2130968653, 2130969325, 2130969490, 2130969491, 2130969496, 2130969497, 2130969501, 2130969502, 2130969503, 2130969515, 
        2130969516, 2130969517, 2130969622, 2130969806 };
    R3 = new int[] { 2130969431, 2130969499, 2130969807, 2130969875, 2130969881 };
    S3 = new int[] { 
        16842931, 16842964, 16842973, 16843039, 2130968952, 2130969295, 2130969296, 2130969316, 2130969325, 2130969431, 
        2130969491, 2130969493, 2130969495, 2130969496, 2130969497, 2130969498, 2130969503, 2130969504, 2130969505, 2130969506, 
        2130969507, 2130969508, 2130969509, 2130969510, 2130969514, 2130969517, 2130969518, 2130969806, 2130970130, 2130970133, 
        2130970227, 2130970228, 2130970229, 2130970230, 2130970404 };
    T3 = new int[] { 2130969132, 2130970274 };
    U3 = new int[] { 
        2130968636, 2130969302, 2130969303, 2130969304, 2130969704, 2130969795, 2130969803, 2130969848, 2130969856, 2130969870, 
        2130969943, 2130970192, 2130970193, 2130970194, 2130970195, 2130970196, 2130970405, 2130970406, 2130970407 };
    V3 = new int[] { 16843126, 16843465, 2130969871 };
    W3 = new int[] { 2130970208 };
    X3 = new int[] { 16842972, 16843551, 2130969670, 2130969843, 2130970505 };
    // Y3 holds only 2130969786, which is also the middle value of k1.
    Y3 = new int[] { 2130969786 };
    a4 = new int[] { 2130969811, 2130970497 };
    b4 = new int[] { 2130969874, 2130969880 };
    c4 = new int[] { 
        16842948, 16842987, 16842993, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969630, 2130969941, 
        2130970187, 2130970198 };
    d4 = new int[] { 2130969482 };
    e4 = new int[] { 2130968673 };
    g4 = new int[] { 
        16842970, 16843039, 16843296, 16843364, 2130969137, 2130969200, 2130969271, 2130969427, 2130969465, 2130969627, 
        2130969924, 2130969925, 2130970110, 2130970111, 2130970231, 2130970240, 2130970506 };
    h4 = new int[] { 
        2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237 };
    s4 = new int[] { 
        2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130970130, 2130970133, 2130970223, 
        2130970224 };
    C4 = new int[] { 
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969429, 2130969430, 2130969620, 2130969621, 2130970347, 
        2130970348, 2130970349, 2130970350, 2130970351, 2130970355, 2130970356, 2130970357, 2130970361, 2130970409, 2130970410, 
        2130970411, 2130970413 };
    D4 = new int[] { 2130970182, 2130970183, 2130970184 };
    E4 = new int[] { 
        16843039, 2130968613, 2130968629, 2130968650, 2130968653, 2130968654, 2130969325, 2130969796 };
    N4 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969910 };
    O4 = new int[] { 16842960, 2130969207 };
    // P4 holds exactly the same six values as h, in the same order. It is still a separate object,
    // so a reference comparison with h is false while Arrays.equals returns true.
    P4 = new int[] { 
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    // Q4 holds only 16843161, the last value of i and the first of j.
    Q4 = new int[] { 16843161 };
    R4 = new int[] { 2130969272 };
    S4 = new int[] { 
        16843044, 16843045, 16843074, 2130970172, 2130970191, 2130970242, 2130970243, 2130970245, 2130970352, 2130970353, 
        2130970354, 2130970408, 2130970415, 2130970416 };
    T4 = new int[] { 2130970496 };
    U4 = new int[] { 16842754, 16842994, 16843087 };
    V4 = new int[] { 
        2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 
        2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 
        2130970266, 2130970267, 2130970269, 2130970271, 2130970272, 2130970273 };
    w5 = new int[] { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
        16843692, 16844165, 2130969411, 2130969420, 2130970278, 2130970334 };
    K5 = new int[] { 2130970329 };
    // M5 has 67 values, so its valid indexes run from 0 to 66. The seven values below 17 million
    // come first, and the rest ascend without repeats.
    M5 = new int[] { 
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968956, 2130968957, 2130968958, 
        2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130969238, 2130969239, 
        2130969240, 2130969241, 2130969242, 2130969243, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 
        2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969433, 2130969434, 
        2130969435, 2130969436, 2130969441, 2130969442, 2130969443, 2130969444, 2130969885, 2130969886, 2130969887, 2130969888, 
        2130969889, 2130969899, 2130969900, 2130969901, 2130969912, 2130969913, 2130969914, 2130970130, 2130970133, 2130970201, 
        2130970202, 2130970203, 2130970204, 2130970205, 2130970237, 2130970238, 2130970239 };
    a7 = new int[] { 16842804, 2130969339, 2130969340 };
    e7 = new int[] { 
        16842927, 16843072, 2130968974, 2130969145, 2130969146, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 
        2130969215, 2130969723, 2130969725, 2130969797, 2130969806, 2130969850, 2130969851, 2130969910, 2130970232, 2130970234, 
        2130970235, 2130970367, 2130970371, 2130970372, 2130970373, 2130970374, 2130970375, 2130970376, 2130970378, 2130970379 };
    f7 = new int[] { 
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968653 };
    g7 = new int[] { 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
        16843840, 2130970417 };
    h7 = new int[] { 
        16842960, 2130968643, 2130969203, 2130969204, 2130969320, 2130969629, 2130969840, 2130969890, 2130970199, 2130970418, 
        2130970420 };
    i7 = new int[] { 2130969207, 2130969937, 2130969938, 2130969939, 2130969940 };
    j7 = new int[] { 16842752, 16842970, 2130969876, 2130969879, 2130970344 };
    k7 = new int[] { 16842964, 2130968653, 2130968654 };
    // l7 holds only 16842948, the value that opens s1, t1, v1 and c2 and sits second in d2.
    l7 = new int[] { 16842948 };
    m7 = new int[] { 16842960, 16842994, 16842995 };
  }
  
  /**
   * This constructor is private and empty, so only code inside this class could call it, and
   * nothing here does. The class is used only through its static fields.
   */
  private R$styleable() {}
}
