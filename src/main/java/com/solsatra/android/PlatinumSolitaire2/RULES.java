/*
 * Layout and rule numbers for each solitaire variant, grouped by a name prefix: card totals,
 * column counts and heights, X/Y anchors for the field, deck, stacks and glass, horizontal and
 * vertical card steps, visible-card limits, and hint or checking times. Interface fields are
 * implicitly public static final compile-time constants, so users inline them and must recompile
 * after any change. A few values are computed from others in the interface, so editing the base
 * value moves them too. Equal literals elsewhere are not linked to each other.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface RULES 
{
    /**
     * Every variant declares 52 total cards except Memory (16) and Spider (104). Each total is its
     * own literal, so changing one leaves the others as they are.
     */
    int DECK_TOTAL_CARDS                        = 52;
    
    int DECK_DECK_X                             = 130;
    int DECK_DECK_Y                             = 75;
    int DECK_GAME_FIELD_X                       = 65;
    int DECK_GAME_FIELD_Y                       = 150;
    int DECK_CARD_STEP_X                        = 45;
    /**
     * DECK_COLUMNS times DECK_COLUMN_H is 4 × 13 = 52, equal to DECK_TOTAL_CARDS.
     */
    int DECK_COLUMN_H                           = 13;
    int DECK_COLUMNS                            = 4;
    /**
     * DECK waits 1000 here, against 1500 for GOLF_HINT_TIME and MONTE_CARLO_HINT_TIME.
     */
    int DECK_HINT_TIME                          = 1000;
    int BLACK_HOLE_TOTAL_CARDS                  = 52;
    int BLACK_HOLE_GAME_FIELD_X                 = 5;
    int BLACK_HOLE_GAME_FIELD_Y                 = 75;
    int BLACK_HOLE_CARD_STEP_X                  = 45;
    /**
     * 21 columns of height 3 give 63 slots for the 52 cards.
     */
    int BLACK_HOLE_COLUMN_H                     = 3;
    int BLACK_HOLE_COLUMNS                      = 21;
    int BLACK_HOLE_DECK_STACK_X                 = 139;
    int BLACK_HOLE_DECK_STACK_Y                 = 193;
    int BLACK_HOLE_FIELD_STEP_Y                 = 105;
    int EMPIRE_TOTAL_CARDS                      = 52;
    int EMPIRE_GAME_FIELD_X                     = 50;
    int EMPIRE_GAME_FIELD_Y                     = 75;
    int EMPIRE_CARD_STEP_X                      = 45;
    int EMPIRE_CARD_STEP_Y                      = 70;
    int EMPIRE_COLUMN_H                         = 1;
    int EMPIRE_COLUMNS                          = 15;
    /**
     * The Empire deck and deck stack share Y 345 and sit 45 apart in X (140 − 95), the same
     * distance as EMPIRE_CARD_STEP_X.
     */
    int EMPIRE_DECK_X                           = 95;
    int EMPIRE_DECK_Y                           = 345;
    int EMPIRE_DECK_STACK_X                     = 140;
    int EMPIRE_DECK_STACK_Y                     = 345;
    int FORTUNE_TOTAL_CARDS                     = 52;
    
    int FORTUNE_GAME_FIELD_X                    = 79;
    int FORTUNE_GAME_FIELD_Y                    = 146;
    int FORTUNE_DECK_X                          = 139;
    int FORTUNE_DECK_Y                          = 75;
    int FORTUNE_SELECTED_CARD_X                 = 117;
    int FORTUNE_SELECTED_CARD_Y                 = 300;
    int FORTUNE_CARD_STEP_X                     = 60;
    int FORTUNE_CARD_STEP_Y                     = 70;
    int FORTUNE_COLUMN_H                        = 2;
    int FORTUNE_COLUMNS                         = 3;
    /**
     * This is aliased to FORTUNE_COLUMN_H, so both are 2, and changing the column height changes
     * this limit too.
     */
    int FORTUNE_MAX_VISIBLE_CARDS_IN_COLUMN     = FORTUNE_COLUMN_H;
    /**
     * The vertical card offsets are 12 for the big step, 20 for Flower and 11 for the small step.
     * No other constant in this interface refers to them.
     */
    int CARD_STEP_Y_BIG                         = 12;
    int CARD_STEP_Y_BIG_FLOWER                  = 20;
    int CARD_STEP_Y_SMALL                       = 11;
    /**
     * FLOWER_COLUMN_H and FLOWER_GARDEN_COLUMN_H are both the literal 18 and do not track each
     * other. FREE_CELL_COLUMN_H and SOLITAIRE_COLUMN_H are also separate 18s.
     */
    int FLOWER_COLUMN_H                         = 18;
    int FLOWER_MAX_VISIBLE_CARDS_IN_COLUMN      = 7;
    /**
     * The two Flower Garden visible limits, 6 and 12, differ from the single
     * FLOWER_MAX_VISIBLE_CARDS_IN_COLUMN of 7.
     */
    int FLOWER_GARDEN_MAX_VISIBLE_CARDS_IN_COLUMN_1 = 6;
    int FLOWER_GARDEN_MAX_VISIBLE_CARDS_IN_COLUMN_2 = 12;
    int FLOWER_MAX_VISIBLE_CARDS_POS            = 2;
    int FLOWER_GARDEN_MAX_VISIBLE_CARDS_POS     = 2;
    int FLOWER_GARDEN_TOTAL_CARDS               = 52;
    int FLOWER_GARDEN_GAME_FIELD_X              = 4;
    int FLOWER_GARDEN_GAME_FIELD_Y              = 150;
    int FLOWER_GARDEN_GAME_FREE_COLUMN_X        = 274;
    int FLOWER_GARDEN_GAME_FREE_COLUMN_Y        = 75;
    int FLOWER_GARDEN_CARD_STACK_X              = 50;
    int FLOWER_GARDEN_CARD_STACK_Y              = 75;
    int FLOWER_GARDEN_CARD_STEP_X               = 45;
    int FLOWER_GARDEN_COLUMN_H                  = 18;
    int FLOWER_GARDEN_CLOSE_HAND_OFFSET_X       = 8;
    int FLOWER_GARDEN_CLOSE_HAND_OFFSET_Y       = 5;

    int FLOWER_GARDEN_FREE_COLUMN_HAND_OFFSET_X = 10;
    /**
     * This is the only negative hand offset, so Y −32 shifts the opposite way from the close-hand
     * Y offset of 5.
     */
    int FLOWER_GARDEN_FREE_COLUMN_HAND_OFFSET_Y = -32;
    int FLOWER_GARDEN_COLUMNS                   = 7;
    /**
     * Computed as FLOWER_GARDEN_COLUMNS − 1 = 6, the last index when columns are counted from 0.
     * It follows any change to the column count.
     */
    int FLOWER_GARDEN_LAST_COLUMN               = FLOWER_GARDEN_COLUMNS - 1;
    int FREE_CELL_TOTAL_CARDS                   = 52;
    int FREE_CELL_GAME_FIELD_X                  = 2;
    int FREE_CELL_GAME_FIELD_Y                  = 150;

    /**
     * Eight columns stepped 40 apart from X 2 put the last column at 2 + 7 × 40 = 282.
     */
    int FREE_CELL_CARD_STEP_X                   = 40;
    int FREE_CELL_COLUMN_H                      = 18;
    int FREE_CELL_MAX_VISIBLE_CARDS_POS         = 3;
    int FREE_CELL_MAX_VISIBLE_CARDS_IN_COLUMN   = 7;
    int FREE_CELL_MAX_VISIBLE_CARDS_ZOOM        = 10;
    int FREE_CELL_TEMP_STACK_X                  = 2;
    int FREE_CELL_TEMP_STACK_Y                  = 75;
    int FREE_CELL_CARD_STACK_X                  = 162;
    int FREE_CELL_CARD_STACK_Y                  = 75;
    /**
     * The qualified name RULES.GUARDS_COLLAR_GLASS_X lets this refer to a constant declared
     * further down, and it resolves to 200. The Y value of 285 is independent of
     * GUARDS_COLLAR_GLASS_Y (280).
     */
    int FREE_CELL_GLASS_X                       = RULES.GUARDS_COLLAR_GLASS_X;
    int FREE_CELL_GLASS_Y                       = 285;
    int FREE_CELL_COLUMNS                       = 8;
    
    /**
     * This is a compile-time constant true, so any branch testing it is fixed when dependent
     * classes compile.
     */
    boolean FREE_CELL_ADVANCED_AUTO_MOVE = true;
    
    int GOLF_TOTAL_CARDS                        = 52;
    int GOLF_GAME_FIELD_X                       = 4;
    int GOLF_GAME_FIELD_Y                       = 170;
    int GOLF_CARD_STEP_X                        = 45;
    /**
     * Seven columns of five give 7 × 5 = 35 slots for 52 cards. GOLF_DECK_OFFSET equals
     * GOLF_CARD_STEP_X (45), but as a separate literal.
     */
    int GOLF_COLUMN_H                           = 5;
    int GOLF_COLUMNS                            = 7;
    int GOLF_DECK_X                             = 116;
    int GOLF_DECK_Y                             = 75;
    int GOLF_DECK_OFFSET                        = 45;
    int GOLF_HINT_TIME                          = 1500;
    int GOLF_MAX_VISIBLE_CARDS_IN_COLUMN        = 10;
    int GUARDS_COLLAR_TOTAL_CARDS               = 52;
    int GUARDS_COLLAR_GAME_FIELD_X              = 125;
    int GUARDS_COLLAR_GAME_FIELD_Y              = 150;
    int GUARDS_COLLAR_CARD_STEP_X               = 45;
    /**
     * The column height equals the full 52-card total. The temporary stack count of 13 is separate
     * from its visible limit of 6.
     */
    int GUARDS_COLLAR_COLUMN_H                  = 52;
    int GUARDS_COLLAR_COLUMNS                   = 4;
    int GUARDS_COLLAR_CARD_STACK_X              = 125;
    int GUARDS_COLLAR_CARD_STACK_Y              = 75;
    int GUARDS_COLLAR_CARD_DECK_X               = 25;
    int GUARDS_COLLAR_CARD_DECK_Y               = 75;
    int GUARDS_COLLAR_CARD_DECK_STACK_X         = 70;
    int GUARDS_COLLAR_CARD_DECK_STACK_Y         = 75;
    int GUARDS_COLLAR_CARD_TEMP_STACK_X         = 25;
    int GUARDS_COLLAR_CARD_TEMP_STACK_Y         = 150;
    int GUARDS_COLLAR_GLASS_X                   = 200;
    int GUARDS_COLLAR_GLASS_Y                   = 280;
    int GUARDS_COLLAR_MAX_VISIBLE_CARDS_ZOOM    = 10;
    int GUARDS_COLLAR_MAX_VISIBLE_CARDS_IN_COLUMN = 12;
    int GUARDS_COLLAR_MAX_VISIBLE_CARDS_IN_TEMP_STACK = 6;
    int GUARDS_COLLAR_TEMP_STACK_CARDS_COUNT    = 13;
    /**
     * MEMORY_TOTAL_CARDS 16 equals MEMORY_COLUMNS × MEMORY_COLUMN_H, that is 4 × 4.
     */
    int MEMORY_TOTAL_CARDS                      = 16;
    int MEMORY_COLUMN_H                         = 4;
    int MEMORY_COLUMNS                          = 4;
    int MEMORY_GAME_FIELD_X                     = 70;
    int MEMORY_GAME_FIELD_Y                     = 75;
    int MEMORY_CARD_STEP_X                      = 45;
    int MEMORY_CARD_STEP_Y                      = 70;
    int MEMORY_CHECKING_TIME                    = 1000;
    int MONTE_CARLO_TOTAL_CARDS                 = 52;
    int MONTE_CARLO_GAME_FIELD_X                = 70;
    int MONTE_CARLO_GAME_FIELD_Y                = 75;
    int MONTE_CARLO_CARD_STEP_X                 = 45;
    int MONTE_CARLO_CARD_STEP_Y                 = 70;
    /**
     * Five columns of five give 25 slots for 52 cards.
     */
    int MONTE_CARLO_COLUMN_H                    = 5;
    int MONTE_CARLO_COLUMNS                     = 5;
    /**
     * Computed as 70 − 45 − 5 = 20. The 70 is a literal that matches MONTE_CARLO_GAME_FIELD_X
     * rather than a reference to it, so moving the field leaves the deck at 20.
     */
    int MONTE_CARLO_DECK_X                      = 70 - MONTE_CARLO_CARD_STEP_X - 5;
    int MONTE_CARLO_DECK_Y                      = 190;
    int MONTE_CARLO_GLASS_X                     = 45;
    /**
     * This is the field Y plus 5, so 75 + 5 = 80, and it follows any change to
     * MONTE_CARLO_GAME_FIELD_Y.
     */
    int MONTE_CARLO_GLASS_Y                     = MONTE_CARLO_GAME_FIELD_Y + 5;
    int MONTE_CARLO_HINT_TIME                   = 1500;
    int PYRAMID_TOTAL_CARDS                     = 52;
    int PYRAMID_GAME_FIELD_X                    = 139;
    int PYRAMID_GAME_FIELD_Y                    = 150;
    int PYRAMID_CARD_STEP_X                     = 45;
    int PYRAMID_COLUMN_H                        = 7;
    int PYRAMID_COLUMNS                         = 7;
    int PYRAMID_DECK_X                          = 112;
    int PYRAMID_DECK_Y                          = 33;
    int PYRAMID_CARD_DECK_X                     = 20;
    int PYRAMID_CARD_DECK_Y                     = 75;
    int PYRAMID_CARD_DECK_STACK_X               = 65;
    int PYRAMID_CARD_DECK_STACK_Y               = 75;
    /**
     * 28 is 1 + 2 + … + 7, the triangular number for side 7 that matches PYRAMID_COLUMNS and
     * PYRAMID_COLUMN_H. That leaves 52 − 28 = 24 of the cards.
     */
    int PYRAMID_CARDS_IN_PIRAMID                = 28;
    int PYRAMID_GLASS_X                         = 200;
    int PYRAMID_GLASS_Y                         = 280;
    int SOLITAIRE_TOTAL_CARDS                   = 52;
    int SOLITAIRE_GAME_FIELD_X                  = 4;
    int SOLITAIRE_GAME_FIELD_Y                  = 150;
    int SOLITAIRE_CARD_STEP_X                   = 45;
    int SOLITAIRE_COLUMN_H                      = 18;
    int SOLITAIRE_COLUMNS                       = 7;
    int SOLITAIRE_CARD_DECK_X                   = 15;
    int SOLITAIRE_CARD_DECK_Y                   = 70;
    int SOLITAIRE_CARD_DECK_STACK_X             = 62;
    int SOLITAIRE_CARD_DECK_STACK_Y             = 70;
    int SOLITAIRE_CARD_STACK_X                  = 120;
    int SOLITAIRE_CARD_STACK_Y                  = 70;
    int SOLITAIRE_MAX_VISIBLE_CARDS_ZOOM        = 5;
    int SOLITAIRE_MAX_VISIBLE_CARDS_IN_COLUMN   = 5;
    int SOLITAIRE_MAX_VISIBLE_CARDS_POS         = 2;
    /**
     * Two 52-card decks give 52 × 2 = 104.
     */
    int SPIDER_TOTAL_CARDS                      = 52 * 2;
    int SPIDER_GAME_FIELD_X                     = 2;
    int SPIDER_GAME_FIELD_Y                     = 150;
    int SPIDER_MAX_VISIBLE_CARDS_ZOOM           = 10;
    /**
     * Ten columns stepped 32 apart from X 2 put the last column at 2 + 9 × 32 = 290.
     */
    int SPIDER_CARD_STEP_X                      = 32;
    /**
     * This is set to SPIDER_TOTAL_CARDS, so a single column's height covers all 104 cards.
     */
    int SPIDER_COLUMN_H                         = SPIDER_TOTAL_CARDS;
    int SPIDER_COLUMNS                          = 10;
    int SPIDER_CARD_DECK_X                      = 2;
    int SPIDER_CARD_DECK_Y                      = 75;
    int SPIDER_CARD_STACK_X                     = 50;
    int SPIDER_CARD_STACK_Y                     = 75;
    int SPIDER_MAX_VISIBLE_CARDS_POS            = 3;
    int SPIDER_MAX_VISIBLE_CARDS_IN_COLUMN      = 6;
    int SPIDER_MAX_VISIBLE_CARDS_IN_COLUMN2     = 14;
    int YUKON_TOTAL_CARDS                       = 52;
    int YUKON_GAME_FIELD_X                      = 4;
    int YUKON_GAME_FIELD_Y                      = 150;
    int YUKON_CARD_STEP_X                       = 45;
    /**
     * As with Spider, the column height equals the full card total, 52.
     */
    int YUKON_COLUMN_H                          = YUKON_TOTAL_CARDS;
    int YUKON_COLUMNS                           = 7;
    int YUKON_CARD_DECK_X                       = 25;
    /**
     * Computed as 150 − 100 = 50. YUKON_CARD_DECK_STACK_Y copies this value, so both follow
     * YUKON_GAME_FIELD_Y.
     */
    int YUKON_CARD_DECK_Y                       = YUKON_GAME_FIELD_Y - 100;
    int YUKON_CARD_DECK_STACK_X                 = 55;
    int YUKON_CARD_DECK_STACK_Y                 = YUKON_CARD_DECK_Y;
    int YUKON_CARD_STACK_X                      = 70;
    int YUKON_CARD_STACK_Y                      = 75;
    /**
     * This hex int literal has the top bit set, so the value is negative when read as a Java int.
     */
    int YUKON_CARD_ARROWS_COLOR                 = 0x902004f4;
    int YUKON_MAX_VISIBLE_CARDS_ZOOM            = 6;
    int YUKON_MAX_VISIBLE_CARDS_IN_COLUMN       = 6;
    int YUKON_MAX_VISIBLE_CARDS_IN_COLUMN2      = 10;
    int YUKON_MAX_VISIBLE_CARDS_POS             = 2;
}
