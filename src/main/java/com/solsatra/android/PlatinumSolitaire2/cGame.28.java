package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine {
	/**
	 * A slot value of 0 means the free cell is empty.
	 */
	public static byte[] m_nTempStack;
	public static int m_nTempStackPos;
	public static boolean m_bHandVisible = true;
	
	// 系统
	public static boolean m_bTutorialMode = false;
	
	// Freecell
	public static int m_nSuitStackPos;
	/**
	 * Where the held cards came from: 0 or more is a table column, -2 or less is free cell slot i
	 * stored as -i-2, and -1 is a foundation. For example, slot 1 is stored as -3 and decoded as
	 * -(-3)-2 = 1.
	 */
	public static int m_nHandStackFirstX;
	
	public static boolean isTouchMoveL;
	public static boolean isTouchMoveR;
	public static boolean isCardTouched;
	public static boolean isCardTouchHold;
	public static boolean isAutoMoving;
	public static boolean isAdvancedAutoMove;
	public static boolean isHandAnimOver;
	public static boolean isFastHandAction;
	public static boolean isShowNextCombination;

	public static int m_nAutoMovePos;
	public static int[] m_nAutoMoveSteps; // 记录每次自动移动的步骤

	public static int m_nNextCombination, m_nNextCombinationX, m_nNextCombinationY;
	public static int m_nNextCombination2, m_nNextCombinationX2, m_nNextCombinationY2;

	static int m_nGameType;

	// 游戏场地
	public static int m_nHandPos;
	public static int m_nHandAction;
	public static int m_nCardsStored;
	public static int m_nCardsInHandStack;

	static byte[][] m_GameField;
	public static byte[][] m_nSuitStack;
	public static byte[] m_nHandStack;

	public static int m_nInGameState;

	static int m_nCursorX;
	static int m_nCursorY;
	
	// 动画
	public static int m_nHandX;
	public static int m_nHandY;

	public static int m_nAutoMovingCount;
	
	public static boolean isUseSimpleCheck;
	public static byte[] m_aryGlobalSettings;
	public static boolean isGameLosed;
	public static boolean isGameWin;
	
	/** 此方法是更新FreeCell游戏的 */
	public static void Update_Game_FreeCell() {

		if (WasKeyPressedEx(19) == true) {
			Switch_State(105, false, true);
		}else{
			
			 touchInStateTutorial(0, 0,320,480);
			 
			 switch (m_nInGameState) {
			 
			 case 200:

				 // While a script is running, input is skipped and the state machine runs the
				 // script instead.
				 if (isAutoMoving) {
					 m_nInGameState = 214;
					 return;
				 }

				 touchFreeCellHandPos();
				 cardTouchedInField(2, 150, 40, 11);
				 cardDelayTouched();

				 if (isCardTouched || WasKeyPressedEx(5)) {
					 
					 isCardTouched = false;
					 
					 // A double tap only saves an undo point this frame and skips the rest of the
					 // input handling.
					 if(is_dbl_clk()){
						 saveUndo(16,false);
						 return;
					 }
					 
					 // In tutorial mode or game type 3, a press with an empty hand is ignored
					 // unless the cursor is on column 7.
					 if((m_bTutorialMode || m_nGameType == 3) && m_nCardsInHandStack == 0 && m_nCursorX != 7)
					 	return;
					 
					 if (m_nHandPos == 0)// 卡组
					 {
						 if (m_nCardsInHandStack == 0)// 拿起一张牌
						 {
							 m_nHandStackFirstX = m_nCursorX;
							 m_nInGameState = 204;
							 // The undo point is saved before TakeCard, so undo restores the state
							 // before the pick-up.
							 saveUndo(16,false);
							 TakeCard();
							 SetHandAction(3);

						 } else if (m_nCardsInHandStack > 0
								 && (m_nHandStackFirstX == m_nCursorX
										 || isCanPutCardFreeCell())) {
							 SetHandAction(4);
							 m_nInGameState = 206;

						 } else {
							 // Invalid drop: the refusal animation plays, and the hand returns to
							 // where the held cards came from, decoded as described for
							 // m_nHandStackFirstX.
							 SetCharacterAnim(2);
							 
							 if (m_nHandStackFirstX <= -2) { // 从FreeCell卡排
								 m_nTempStackPos = -m_nHandStackFirstX - 2;
								 m_nHandPos = 4;

							 } else if (m_nHandStackFirstX >= 0) { // 从桌面卡排
								 m_nCursorX = m_nHandStackFirstX;
								 m_nHandPos = 0;

							 } else
							 // 从收集卡牌
							 {
								 m_nHandPos = 1;
							 }

							 m_nInGameState = 204;

						 }

					 }

					 else if (m_nHandPos == 1)// 收集区
					 {
						 // Foundation rule: an empty stack takes rank 12, a top of rank 12 takes
						 // rank 0, and otherwise the new card must be one rank above the top. For
						 // example, top 12 takes 0, then 1, then 2.
						 if (m_nCardsInHandStack > 0
								 && ((m_nSuitStack[m_nSuitStackPos][0] == 0 && GetRank(m_nHandStack[0]) == 12) 
								 || // A	
								 (isCardExist(m_nSuitStack[m_nSuitStackPos][0]) 
										 && (GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) == 12 
												 && GetRank(m_nHandStack[0]) ==0
										 || m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1] != 0 
										 && GetRank(m_nHandStack[0]) - GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) == 1)))) {
							 SetHandAction(4);
							 m_nInGameState = 206;
						 } else {
							 SetCharacterAnim(2);
							 
							 if (m_nHandStackFirstX <= -2) { // 从FreeCell卡排
								 m_nTempStackPos = -m_nHandStackFirstX - 2;
								 m_nHandPos = 4;

							 } else if (m_nHandStackFirstX >= 0) { // 从桌面卡排
								 m_nCursorX = m_nHandStackFirstX;
								 m_nHandPos = 0;

							 } else { // 从收集卡牌
								 m_nHandPos = 1;
							 }

							 m_nInGameState = 204;

						 }
					 } else if (m_nHandPos == 4) { // FreeCell槽
						 if (m_nCardsInHandStack == 0) {
							 m_nHandStackFirstX = -m_nTempStackPos - 2;
							 m_nInGameState = 204;

							 saveUndo(16,false);
							 TakeCard();
							 SetHandAction(3);

						 } else if (m_nTempStack[m_nTempStackPos] == 0) {
							 SetHandAction(4);
							 m_nInGameState = 206;

						 } else {
							 SetCharacterAnim(2);
						 }

					 }

				 } else if (isTouchMoveR || WasKeyPressed_GameControl(4)) //右移
				  {
					  if (m_nHandPos == 0) // 卡组
					  {
						  SaveAction((byte) -126);
						  if (m_nCardsInHandStack == 0) {
							  Move_ToLastCard(3, false);
						  } else {
							  Move_ToLastCard(3, true);
						  }
	
					  } else if (m_nHandPos == 1) { // 收集区
						  if (m_nCardsInHandStack == 0) {
							  int i;
	
							  // Skips empty foundations. Past the last one, the hand moves to the
							  // first free cell holding a card and otherwise stays put.
							  for (i = m_nSuitStackPos + 1; i < m_nSuitStack.length &&
							  Cards_In_Stack(cGame.m_nSuitStack[i]) == 0; i++);

							   if (i >= m_nSuitStack.length) {

								   for (i = 0; i < m_nTempStack.length; i++) {
									   if (isCardExist(m_nTempStack[i])) {
										   m_nTempStackPos = i;
										   m_nHandPos = 4;
										   break;
									   }
								   }

							   } else {
								   m_nSuitStackPos = i;
							   }
							   m_nInGameState = 204;

						   } else if (m_nCardsInHandStack == 1) {
							   for (int i = 0; i < m_nTempStack.length; i++) {
								   if (!isCardExist(m_nTempStack[i])) {
									   m_nHandPos = 4;
									   m_nTempStackPos = i;
									   m_nInGameState = 204;
									   break;
								   }
							   }

						   }

					   } else if (m_nHandPos == 4) { // FreeCell槽
						   if (m_nCardsInHandStack == 0) {
							   int i = 0;
							   do {
								   m_nTempStackPos++;
								   // Cycles through slots 0 to 3 with wrap-around. The counter
								   // stops after one full lap, so with no cards the hand ends on
								   // the slot it started from.
								   if (m_nTempStackPos > 3) {
									   m_nTempStackPos = 0;
								   }
								   i++;
							   } while (i < 4 && !isCardExist(m_nTempStack[m_nTempStackPos]));
							   m_nInGameState = 204;

						   } else if (m_nCardsInHandStack == 1) {
							   int i;

							   // With one card held, moving right finds the next empty free cell.
							   // Past the last slot, the hand jumps to the foundation for that
							   // card's suit.
							   for (i = m_nTempStackPos + 1; i < m_nTempStack.length && isCardExist(m_nTempStack[i]); i++);

							   if (i >= m_nTempStack.length) {
								   m_nSuitStackPos = GetSuit(m_nHandStack[0]);
								   m_nHandPos = 1;
							   } else {
								   m_nTempStackPos = i;
							   }

							   m_nInGameState = 204;
						   }

					   }

				   } else if (isTouchMoveL || WasKeyPressed_GameControl(3))// 左移
				   {
					   if (m_nHandPos == 0) // 卡组
					   {
						   SaveAction((byte) -126);
						   if (m_nCardsInHandStack == 0) {
							   Move_ToLastCard(2, false);
						   } else {
							   Move_ToLastCard(2, true);
						   }

					   } else if (m_nHandPos == 1) {
						   if (m_nCardsInHandStack == 0) {
							   int i;

							   for (i = m_nSuitStackPos - 1; i >= 0 &&
							   Cards_In_Stack(cGame.m_nSuitStack[i]) == 0; i--);

							   if (i < 0) {
								   for (i = m_nTempStack.length - 1; i >= 0; i--) {
									   if (isCardExist(m_nTempStack[i])) {
										   m_nTempStackPos = i;
										   m_nHandPos = 4;
										   break;
									   }
								   }

							   } else {
								   m_nSuitStackPos = i;
							   }

							   m_nInGameState = 204;

						   } else if (m_nCardsInHandStack == 1) {
							   for (int i = m_nTempStack.length - 1; i >= 0; i--) {
								   if (!isCardExist(m_nTempStack[i])) {
									   m_nHandPos = 4;
									   m_nTempStackPos = i;
									   m_nInGameState = 204;
									   break;
								   }
							   }

						   }

					   } else if (m_nHandPos == 4) {
						   if (m_nCardsInHandStack == 0) {
							   int i = 0;
							   do {
								   m_nTempStackPos--;
								   if (m_nTempStackPos < 0) {
									   m_nTempStackPos = 3;
								   }
								   i++;
							   } while (i < 4 && !isCardExist(m_nTempStack[m_nTempStackPos]));

							   m_nInGameState = 204;

						   } else if (m_nCardsInHandStack == 1) {
							   int i;

							   for (i = m_nTempStackPos - 1; i >= 0 && isCardExist(m_nTempStack[i]); i--);

							   if (i < 0) {
								   m_nSuitStackPos = GetSuit(m_nHandStack[0]);
								   m_nHandPos = 1;
							   } else {
								   m_nTempStackPos = i;
							   }

							   m_nInGameState = 204;

						   }
					   }

				   } else if (WasKeyPressedEx(1)) {
					   // 手移向FreeCell槽、收集区，或放下手中的牌
					   if (m_nHandPos == 0) {
						   // With one card held, the first empty free cell is preferred. Otherwise
						   // the hand goes to the foundation.
						   if (m_nCardsInHandStack == 1) {
							   m_nHandPos = 1;
							   for (int i = 0; i < 4; i++) {
								   if (m_nTempStack[i] == 0) {
									   m_nHandPos = 4;
									   m_nTempStackPos = i;
									   break;
								   }
							   }
							   SaveAction((byte) -126);
							   m_nInGameState = 204;

						   } else if (m_nCardsInHandStack == 0) {
							   for (int i = 0; i < m_nTempStack.length; i++) {
								   if (isCardExist(m_nTempStack[i])) {
									   SaveAction((byte) -126);
									   m_nTempStackPos = i;
									   m_nHandPos = 4;
									   m_nInGameState = 204;
									   break;
								   }
							   }

						   } else if (m_nHandStackFirstX == m_nCursorX) {
							   PutOneCard(false, true);

						   } else if (isCanPutCardSolitaireType(m_nHandStack[m_nCardsInHandStack - 1],
								   m_GameField[m_nCursorX][m_nCursorY])) {
							   m_nInGameState = 206;
							   SetHandAction(4);
						   }
					   }

				   } else if (isCardTouchHold || WasKeyPressed_GameControl(2)
						   || (IsKeyDownEx(5) && m_nHandPos == 0)) {
					   // 按住时继续拿牌
					   if (m_nHandPos == 0) {
						   if (m_nHandStackFirstX == m_nCursorX && m_nCursorY >= 0) {
							   // Picking up further cards is capped by FreeCell_MaxInHand.
							   int m_nMaxInHand = FreeCell_MaxInHand();
							   if (m_nCardsInHandStack < m_nMaxInHand) {
								   if (m_nCardsInHandStack > 0) {
									   // 只能拿大一点且异色的牌
									   int cardUP = m_GameField[m_nCursorX][m_nCursorY];
									   int cardDN = m_nHandStack[m_nCardsInHandStack - 1];
									   int suitSum = GetSuit(cardUP) + GetSuit(cardDN);
									   // The held run can only grow by a card exactly one rank
									   // higher and of the other colour. Suit sums 1 (suits 0 and
									   // 1) and 5 (suits 2 and 3) mean the same colour, which
									   // matches the colour pairs used by auto move below.
									   if (GetRank(cardUP) - GetRank(cardDN) != 1
											   || GetSuit(cardUP) == GetSuit(cardDN)
											   || GetRank(cardUP) - GetRank(cardDN) == 1 && (suitSum == 1 || suitSum == 5)) {
										   return;
									   }
								   }
								   saveUndo(16, false);
								   TakeCard();
								   SetHandAction(3);
								   m_nInGameState = 204;
							   }
						   }

					   } else if (m_nHandPos == 1 || m_nHandPos == 4) {
						   if (m_nHandPos == 4) {
							   m_nCursorX = m_nTempStackPos;
						   } else {
							   m_nCursorX = m_nSuitStackPos + 4;
						   }
						   SaveAction((byte) -126);
						   // Before the directional search, the cursor is put just outside the
						   // eight columns: -1 here, and 8 at line 449.
						   m_nCursorX = -1;
						   Move_ToLastCard(3, false);
						   m_nHandPos = 0;
						   m_nInGameState = 204;
					   }

				   } else if (WasKeyPressedEx(7)) {
					   if ((m_nHandPos == 0 || m_nHandPos == 4 || m_nHandPos == 1)) {
						   if (m_nCardsInHandStack == 1) {
							   for (int i = 0; i < 4; i++) {
								   if (m_nTempStack[i] == 0) {
									   m_nTempStackPos = i;
									   m_nHandPos = 4;
									   m_nInGameState = 204;
									   break;
								   }
							   }

						   } else if (m_nCardsInHandStack == 0) {
							   for (int i = 0; i < 4; i++) {
								   if (m_nTempStack[i] != 0) {
									   m_nTempStackPos = i;
									   m_nHandPos = 4;
									   m_nInGameState = 204;
									   break;
								   }
							   }
						   }
					   }

				   } else if (WasKeyPressedEx(9)) {
					   if (m_nHandPos == 0 || m_nHandPos == 4 || m_nHandPos == 1) {
						   if (m_nCardsInHandStack == 1) {
							   m_nHandPos = 1;
							   m_nInGameState = 204;

						   }
					   }

				   } else if (WasKeyPressedEx(13)) {
					   m_nCursorX = -1;
					   if (m_nCardsInHandStack == 0) {
						   Move_ToLastCard(3, false);
					   } else {
						   Move_ToLastCard(3, true);
					   }
					   m_nHandPos = 0;
					   m_nInGameState = 204;

				   } else if (WasKeyPressedEx(15)) {
					   m_nCursorX = 8;
					   if (m_nCardsInHandStack == 0) {
						   Move_ToLastCard(2, false);
					   } else {
						   Move_ToLastCard(2, true);
					   }
					   m_nHandPos = 0;
					   m_nInGameState = 204;

				   }  else if (WasKeyPressedEx(18)) {

				   }else if (WasKeyPressedEx(17) ) { // undo

					   doUndo();

				   } else if (WasKeyPressedEx(6) && !isAutoMoving) {
					   // 自动移牌
					   if (m_nCardsInHandStack != 0) {
						   SetCharacterAnim(2);
						   return;
					   } else {
						   isUseSimpleCheck = true;
						   m_nAutoMovingCount = 0;
						   Solitaite_FreeCell_AutoMove();
						   return;
					   }


				   } else if (WasKeyPressedEx(16)) {
					   // 提示
					   if (m_nCardsInHandStack == 0 && IsFreeCellHasCombination()) {
						   isShowNextCombination = true;
						   // The same clip call runs when the hint starts and when it ends, chosen
						   // the same way both times.
						   if (m_nNextCombination == 0 || m_nNextCombination2 == 0)
							   calcCardClip(4, m_nNextCombinationX, m_nNextCombinationY,
									   m_nNextCombinationX2, m_nNextCombinationY2);
						   else
							   calcFreeCellClip();

						   Game_Timer_Start(1000L);
						   ResetKey();
						   Play_Sound(0, 8 * 3, 1, true);

					   } else {
						   SetCharacterAnim(2);
					   }

				   }

				   // 提示显示结束
				   if (isShowNextCombination && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1)) {
					   isShowNextCombination = false;

					   if (m_nNextCombination == 0 || m_nNextCombination2 == 0)
						   calcCardClip(4, m_nNextCombinationX, m_nNextCombinationY,
								   m_nNextCombinationX2, m_nNextCombinationY2);
					   else
						   calcFreeCellClip();
				   }

				   break;

			 case 204: {
				 SaveAction((byte) -126);
				 switch (m_nHandPos) {
				 	case 0: {
				 		// Column height limit for hand placement: 7 for columns 0 to 2 when
				 		// setting 6 is non-zero, otherwise 18. The column 7 check comes last, so
				 		// it overrides with 10.
				 		int maxCards = 7;
				 		if (m_nCursorX >= 3 || m_aryGlobalSettings[6] == 0)
				 			maxCards = 18;
				 			
				 		if (m_nCursorX == 7 && m_aryGlobalSettings[7] != 0)
				 			maxCards = 10;
				 			
				 		Move_ToLastCard(1, false);
				 		SetHandToLastCard(2, 150, 40, 11, maxCards);
				 	}
				 	break;
				 	case 1: {
				 		m_nHandY = 75;

				 		// With cards in hand, the target is always the foundation of the bottom
				 		// held card's suit.
				 		if (m_nCardsInHandStack > 0) m_nSuitStackPos = GetSuit(m_nHandStack[0]);
				 		// For example, foundation 2 gives x = 162 + 2*40 = 242, and free cell 3 at
				 		// line 534 gives x = 2 + 3*40 = 122.
				 		m_nHandX = 162 + m_nSuitStackPos * 40;
				 	}
				 	break;
				 	case 4: {
				 		m_nHandY = 75;
				 		m_nHandX = 2 + m_nTempStackPos * 40;
				 	}
				 	break;
				 }
				 
				 // Holding cards shifts the hand 4 pixels left.
				 if (m_nCardsInHandStack > 0) m_nHandX -= 4;
				 m_nInGameState = 205;	
			 }
			 break;
			 
			 case 205: {
				 ingameMoveHand();	
			 }
			 break;
			 
			 case 206: {
				
				 // Waits for the hand animation to finish before changing the table, then returns
				 // to 204.
				 if (isHandAnimOver) {
					 SaveAction((byte) -125);
					 switch(m_nHandAction)
					 {
					 	case 4: {
					 		PutAllCards(false);
						 
					 		if (m_nHandPos == 1) CheckWinSolitaireFreeCellYukon();
					 		if (isAdvancedAutoMove) {
					 			// After a drop, advanced auto move starts at count 1, so finding
					 			// no move does not play the refusal animation.
					 			m_nAutoMovingCount = 1;
					 			Solitaite_FreeCell_AutoMove();
					 		}
					 		// Loss is checked only when the game is not won.
					 		if (!isGameWin)
					 			CheckLoseFreeCell();
					 
					 		SetHandAction(-1);
					 	}
					 	break;
					 	
					 	case 5:
					 	{
					 		if (m_nHandPos == 0) // 从桌面
					 		{
					 			int suit = GetSuit(m_GameField[m_nCursorX][m_nCursorY]);
					 			// The foundation index equals the card's suit, and the card goes
					 			// into the first empty slot. The bonus event reads the card before
					 			// the source is cleared.
					 			m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit])] = m_GameField[m_nCursorX][m_nCursorY];
					 			m_nCardsStored++;
					 			bonusInfoEvents(5, m_GameField[m_nCursorX][m_nCursorY], suit);
					 			m_GameField[m_nCursorX][m_nCursorY] = 0;
					 			Move_ToLastCard(1, false);
						  
					 		} else if (m_nHandPos == 4) { // 从FreeCell槽
					 			int suit = GetSuit(m_nTempStack[m_nTempStackPos]);
					 			m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit])] = m_nTempStack[m_nTempStackPos];
					 			m_nCardsStored++;
					 			bonusInfoEvents(5, m_nTempStack[m_nTempStackPos], suit);
					 			m_nTempStack[m_nTempStackPos] = 0;
						  	}
					 		SetCharacterAnim(1);
					 		SetHandAction(-1);
					 		Move_ToExistCard();
					 	}
					 	break;
					}
				 	m_nInGameState = 204;
				 }
			 
			 	break;	
			}
			 
			case 214:
			{
				// End of the script: reset the position and return control to the player.
				if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {
					m_nAutoMovePos = 0;
					isAutoMoving = false;
					m_nInGameState = 204; 
					Move_ToExistCard();
					return;
				}
				
				boolean isMoveExist = false;
				// Script step codes: 0 takes a card, 1 puts it down, 2 searches for a foundation
				// move, 3 aims at the held card's foundation, 7 sends the card under the hand to
				// its foundation.
				switch (m_nAutoMoveSteps[m_nAutoMovePos])
				{
					case 0:
					{
						// 拿走一张牌
						TakeCard();
						SetHandAction(3);
						m_nInGameState = 204;
					}
					break;
					
					case 1:
					{
						SetHandAction(4);
						m_nInGameState = 206; // 走一次状态机
					}
					break;
					
					case 2:
					{
						int orgX = m_nCursorX;
						int orgY = m_nCursorY;
						int orgHandPos = m_nHandPos;
					
						for (int suit = 0; suit < 4; suit++) {
							if (isMoveExist) break;
							byte dstCard = -1, nextCard;
							int dstRank = -1, nextRank = -1, nextSuit = -1;
				
							if (isCardExist(m_nSuitStack[suit][0])) {
								dstCard = m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1];
								dstRank = GetRank(dstCard);
							}
				
							for (int nFreeCell = 0; nFreeCell < 4; nFreeCell++) {
								if (isMoveExist) break;
								if (isCardExist(m_nTempStack[nFreeCell])) {
									nextCard = m_nTempStack[nFreeCell];
									nextSuit = GetSuit(nextCard);
					
									if (nextSuit == suit) {
										nextRank = GetRank(nextCard);
						
										if (dstCard == -1 && nextRank == 12 ||
											dstCard != -1 && nextRank - dstRank == 1 ||
											dstRank == 12 && nextRank == 0	) {
							
											m_nHandPos = 4;
											m_nTempStackPos = nFreeCell;
											m_nInGameState = 204;
											isMoveExist = true;
										}
									}
								}
							}
							
							for (int i = 0; i < 8; i++) {
								if (isMoveExist) break;
								if (isCardExist(m_GameField[i][0])) {
									byte topCard = m_GameField[i][Cards_In_Stack(m_GameField[i]) - 1];
									nextSuit = GetSuit(topCard);
					
									if (nextSuit == suit) {
										nextRank = GetRank(topCard);
										// After this assignment, the first test below means the
										// foundation is still empty, since dstCard stays -1 only
										// then.
										topCard = (byte) -1;
						
										if (dstCard == topCard && nextRank == 12 ||
											dstCard != -1 && nextRank - dstRank == 1 ||
											dstRank == 12 && nextRank == 0) {
							
											m_nHandPos = 0;
											m_nCursorX = i;
											Move_ToLastCard(1, false);
											m_nInGameState = 204;
											isMoveExist = true;
										}
									}
								}
							}
							
							// The simple check, set only by the manual auto-move key, takes any
							// legal move. It is cleared after one search, so later searches in the
							// same run use the stricter rule below.
							if (isUseSimpleCheck && isMoveExist) continue;
							// Ranks 0 and 12 always go up. Any other rank goes up only when both
							// opposite-colour foundations have started, neither top is 12, and
							// both tops are at least one rank lower. For example, moving rank 5 of
							// suit 0 needs suits 2 and 3 at rank 4 or higher. The continue keeps
							// isMoveExist true, so the next suit pass breaks out at once.
							if (isMoveExist && nextRank > 0 && nextRank != 12 ) {				
							
								// 两个异色收集区都已收到 nextRank-1 时才移动
								if (nextSuit == 0 || nextSuit == 1) {
									int toOther1 = 2, toOther2 = 3;	
								
									if (isCardExist(m_nSuitStack[toOther1][0]) && isCardExist(m_nSuitStack[toOther2][0])	) {
										byte nextCardToOther1 = m_nSuitStack[toOther1][Cards_In_Stack(m_nSuitStack[toOther1]) - 1];
										byte nextCardToOther2 = m_nSuitStack[toOther2][Cards_In_Stack(m_nSuitStack[toOther2]) - 1];
			
										if (GetRank(nextCardToOther1) != 12 && GetRank(nextCardToOther2) != 12 && 
											GetRank(nextCardToOther1) >= nextRank - 1 && GetRank(nextCardToOther2) >= nextRank - 1)
											continue;
									}
							
									isMoveExist = false;
								
								} else {
									int toOther1 = 1, toOther2 = 0;
									if (isCardExist(m_nSuitStack[toOther1][0]) && isCardExist(m_nSuitStack[toOther2][0])) {
										byte nextCardToOther1 = m_nSuitStack[toOther1][Cards_In_Stack(m_nSuitStack[toOther1]) - 1];
										byte nextCardToOther2 = m_nSuitStack[toOther2][Cards_In_Stack(m_nSuitStack[toOther2]) - 1];
			
										if (GetRank(nextCardToOther1) != 12 && GetRank(nextCardToOther2) != 12 && 
											GetRank(nextCardToOther1) >= nextRank - 1 && GetRank(nextCardToOther2) >= nextRank - 1) 
										continue;
									}
									
									isMoveExist = false;
								}
							}
						}
		
						isUseSimpleCheck = false;
						// No move found: restore the cursor, stop auto move, and check for a win
						// or loss.
						if (!isMoveExist)
						{
							m_nCursorX = orgX;
							m_nCursorY = orgY;
							m_nHandPos = orgHandPos;
							isAutoMoving = false;
					
							m_nInGameState = 204; 
							CheckWinSolitaireFreeCellYukon();
					
							if (!isGameWin) {
								CheckLoseFreeCell();
							} else {
								m_bHandVisible = false;
							}
						
							//恢复
							if (m_nCursorX != -1 && !isGameWin && !isGameLosed) {
								if (m_nHandPos == 0 && getCardCount(m_GameField[m_nCursorX]) == 0) {
									Move_ToLastCard(2, false);
								}
							}
					
							if (!isGameWin && !isGameLosed) {
								// If the hand points at a free cell that has been emptied, it
								// steps left and wraps until it finds a card. If a full lap finds
								// none, the hand goes back to the table. The early return also
								// skips the refusal animation.
								if (m_nHandPos == 4 && m_nTempStackPos != -1) {
									if (m_nTempStack[m_nTempStackPos] == 0) {
										int i = 0;
										do {
											m_nTempStackPos--;
											if (m_nTempStackPos < 0) {
												m_nTempStackPos = 3;
											}
											i++;
											if (isCardExist(m_nTempStack[m_nTempStackPos])) {
												return;
											}
										} while (i < 4);
										m_nHandPos = 0;
										Move_To_Near_Card();
									}
								}
							}
					
							// A count of 0 means the manual request found nothing at all, so the
							// refusal animation plays. A drop-triggered run starts at 1 and stays
							// silent.
							if (m_nAutoMovingCount == 0) {
								SetCharacterAnim(2);								
							}
							return;
						}
					
						m_nAutoMovingCount++;
					} // case 2
					break;
				
					case 3:
					{
						// 根据手里的牌获得对应的收集区
						m_nSuitStackPos = GetSuit(m_nHandStack[0]);
						m_nHandPos = 1;
						m_nInGameState = 204;
					}
					break;
				
					case 7:
					{
						SetHandAction(5);
						m_nInGameState = 206;
					}
					break;
				}
				
				// A step 7 in a script that starts with step 2 loops back to the start. Searches
				// and sends then repeat until step 2 finds no move and returns.
				if (m_nAutoMoveSteps[m_nAutoMovePos] == 7 && m_nAutoMoveSteps[0] == 2 ) {
					isFastHandAction = true;
					m_nAutoMovePos = 0;
				} else {
					m_nAutoMovePos++;
				}
		
			}
	
			break;	
				
			}
	
			BackBufferUpdate();
		
		}
	}
	
}
