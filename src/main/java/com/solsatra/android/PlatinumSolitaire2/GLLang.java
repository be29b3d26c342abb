/*
 * Fifteen int constants whose values are distinct and together cover 0 through 14 with no gap.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface GLLang {
   int BR = 5;
   int CN = 8;
   int CZ = 13;
   int DE = 1;
   int EN = 0;
   int ES = 4;
   int FR = 2;
   int IT = 3;
   int JP = 7;
   int KR = 9;
   int NL = 14;
   int PL = 12;
   int PT = 6;
   int RU = 10;
   int TR = 11;
}
