/*
 * Drives a game through the host as a player does, by keys and taps, and checks DrawAll's states:
 * intro, play, the popup after a right answer, pause and game over. Each test starts from a new
 * game at its intro, reached or reset by Host.newGame, and reads private parts of DrawableObjects
 * and Question by reflection through Host.field. STATE, counter and score are static, so each test
 * relies on that reset in setUp. Changes driven by the game's timer, such as the popup ending or
 * the bubbles moving, are waited for with Host.await.
 */
package com.evdavel.drawables;

import Main.Common;

import com.evdavel.Host;
import com.evdavel.essentials.Canvas_Menu;
import com.evdavel.essentials.DrawAll;
import com.evdavel.essentials.Midlet;
import com.evdavel.resource_manager.MemoryCleaner;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameTest {

    private DrawAll screen;
    private DrawableObjects game;

    @Before
    public void aNewGameAtTheIntro() {
        screen = Host.newGame();
        game = Host.field(screen, "drawableObjects");
        DrawAll.CurrentSelection = 1;
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
    }

    /**
     * Finds which of the four bubbles shows ansFinal by comparing strings; an AssertionError means
     * no bubble holds the answer.
     */
    private int answerBubble() {
        String answer = Host.field(game.ques, "ansFinal");
        for (int i = 0; i < 4; i++) {
            if (game.ques.buble[i].strVal.equals(answer)) {
                return i;
            }
        }
        throw new AssertionError("no bubble holds " + answer);
    }

    private void choose(int bubble) {
        // Presses -4 until counter is bubble + 1, at most four times; counter is 1-based, so
        // bubble 2 needs counter 3, and the loop relies on -4 wrapping from 4 back to 1.
        for (int i = 0; i < 4 && DrawAll.counter != bubble + 1; i++) {
            Host.key(-4);
        }
        assertEquals(bubble + 1, DrawAll.counter);
        // -5 then picks the highlighted bubble.
        Host.key(-5);
    }

    /** Stops the bubbles side by side just above the bottom ad band, so that a tap hits one bubble alone. */
    private void freezeBubbles() {
        for (int i = 0; i < 4; i++) {
            Bubble bubble = game.ques.buble[i];
            // Zero motion keeps the bubbles still while the game's timer goes on running.
            bubble.moveX = 0;
            bubble.moveY = 0;
            // Bubble i's left edge is i sprite widths in, so the four sit in a row without
            // overlap: with a sprite 40 wide, x is 0, 40, 80 and 120.
            bubble.posX = i * DrawableObjects.bubbleSprite.getWidth();
            // The -1 keeps each bubble's bottom edge one pixel above the bottom ad band.
            bubble.posY = Common.DeviceH - Midlet.AdHeight - DrawableObjects.bubbleSprite.getHeight() - 1;
        }
    }

    private void tapBubble(int bubble) {
        // The tap lands half a sprite width right of and below the bubble's top-left corner.
        int half = DrawableObjects.bubbleSprite.getWidth() / 2;
        Host.tap(game.ques.buble[bubble].posX + half, game.ques.buble[bubble].posY + half);
    }

    @Test
    public void theFirstKeyOrTapStartsPlayAndTheBubblesMove() {
        int x = game.ques.buble[0].posX;
        Host.key(-5);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        // Only waits until bubble 0's x differs from its value at the intro.
        Host.await("the bubbles to move", () -> game.ques.buble[0].posX != x);
        // Back at the intro, a tap must start play just as the key did.
        screen.resetsAllValues();
        Host.tap(Common.DeviceW / 2, Common.DeviceH / 2);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
    }

    @Test
    public void rightWrapsOverTheBubblesAndTheAnswerScoresThenANewSumFollowsThePopup() {
        Host.key(-5);
        // Counter 4 is the last bubble, so one press of -4 must wrap it to 1.
        DrawAll.counter = 4;
        Host.key(-4);
        assertEquals(1, DrawAll.counter);
        choose(answerBubble());
        assertEquals(1, DrawableObjects.score);
        assertEquals(DrawAll.popUpState, DrawAll.STATE);
        assertTrue(Host.texts().contains("SCORE: 1"));
        Host.await("the popup to end", () -> DrawAll.STATE == DrawAll.RESUME_STATE);
        // (i + 1) % 4 is a bubble other than the answer, since the four values are distinct; this
        // wrong pick ends the game without Game_Over_Congo and leaves the score at 1.
        choose((answerBubble() + 1) % 4);
        assertEquals(DrawAll.GAME_OVER, DrawAll.STATE);
        assertFalse(screen.Game_Over_Congo);
        assertEquals(1, DrawableObjects.score);
    }

    @Test
    public void aTapOnTheAnswerScoresAndATapOnAnotherBubbleEndsTheGame() {
        Host.key(-5);
        freezeBubbles();
        tapBubble(answerBubble());
        assertEquals(1, DrawableObjects.score);
        Host.await("the popup to end", () -> DrawAll.STATE == DrawAll.RESUME_STATE);
        // Freezing is repeated for the new sum, so the tap lands on positions just set.
        freezeBubbles();
        tapBubble((answerBubble() + 1) % 4);
        assertEquals(DrawAll.GAME_OVER, DrawAll.STATE);
        assertEquals(1, DrawableObjects.score);
    }

    @Test
    public void aSwipeBetweenTheAdBandsChangesTheChosenBubble() {
        Host.key(-5);
        freezeBubbles();
        DrawAll.counter = 1;
        int y = Common.DeviceH / 2;
        // A drag from the right edge to mid-screen, at half height between the ad bands, moves
        // counter from 1 to 2; the reverse drag brings it back, and neither drag picks a bubble,
        // so the score stays 0.
        Host.display().pointerPressed(Common.DeviceW - 1, y);
        Host.display().pointerReleased(Common.DeviceW / 2, y);
        Host.settle();
        assertEquals(2, DrawAll.counter);
        Host.display().pointerPressed(Common.DeviceW / 2, y);
        Host.display().pointerReleased(Common.DeviceW - 1, y);
        Host.settle();
        assertEquals(1, DrawAll.counter);
        assertEquals(0, DrawableObjects.score);
    }

    @Test
    public void theScoreMovesTheSumsUpALevelAtTenTwentyAndThirty() {
        Host.key(-5);
        // At the start both operands lie in 1..4.
        assertOperandsWithin(1, 4);
        // Each row is {score before the answer, lowest, highest operand}: a right answer at 9
        // makes the score 10, after which both operands must lie in 5..9; likewise 20 gives 10..14
        // and 30 gives 15..19.
        int[][] levels = {{9, 5, 9}, {19, 10, 14}, {29, 15, 19}};
        for (int[] level : levels) {
            DrawableObjects.score = level[0];
            choose(answerBubble());
            Host.await("the popup to end", () -> DrawAll.STATE == DrawAll.RESUME_STATE);
            assertOperandsWithin(level[1], level[2]);
        }
    }

    private void assertOperandsWithin(int low, int high) {
        for (String name : new String[] {"valueA", "valueB"}) {
            // Question keeps valueA and valueB as strings, hence the parse.
            int operand = Integer.parseInt(Host.<String>field(game.ques, name));
            assertTrue(name + " " + operand, operand >= low && operand <= high);
        }
    }

    @Test
    public void theCountdownRunsWhilePlayingAndAtZeroEndsTheGameWithWellDone() {
        // The countdown is 100 at the intro and only falls once play starts.
        assertEquals(100, game.countTimer);
        Host.key(-5);
        Host.await("the countdown", () -> game.countTimer < 100);
        // Setting it to 1 lets it run out soon instead of after the full count.
        game.countTimer = 1;
        Host.await("the end of the countdown", () -> DrawAll.STATE == DrawAll.GAME_OVER);
        // A countdown that runs out ends the game with Game_Over_Congo set, unlike a wrong answer.
        assertTrue(screen.Game_Over_Congo);
        assertTrue(Host.texts().contains("YOUR SCORE: 0"));
        assertTrue(Host.texts().contains("YOUR BEST SCORE: " + DrawableObjects.HIGH_SCORE));
    }

    @Test
    public void theLeftSoftKeyAndThePauseButtonPauseAndResumeAndHidingPauses() {
        Host.key(-5);
        Host.key(-6);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        Host.key(-6);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        // A tap at the bottom-left corner acts as the pause button.
        Host.tap(1, Common.DeviceH - 1);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        Host.tap(1, Common.DeviceH - 1);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        // ResumeMenu hides the game, which must pause it; ResumeGame must bring DrawAll back on
        // screen.
        Host.midlet().ResumeMenu();
        Host.await("hiding to pause", () -> DrawAll.STATE == DrawAll.PAUSE_STATE);
        Host.midlet().ResumeGame();
        Host.reach(DrawAll.class);
    }

    @Test
    public void selectOrATapAfterGameOverStartsANewGameAtTheIntro() {
        Host.key(-5);
        choose(answerBubble());
        Host.await("the popup to end", () -> DrawAll.STATE == DrawAll.RESUME_STATE);
        choose((answerBubble() + 1) % 4);
        assertEquals(DrawAll.GAME_OVER, DrawAll.STATE);
        // After game over, -5 resets to a new intro with score 0; a tap does the same, checked
        // after a second game is lost.
        Host.key(-5);
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        assertEquals(0, DrawableObjects.score);
        Host.key(-5);
        choose((answerBubble() + 1) % 4);
        Host.tap(Common.DeviceW / 2, Common.DeviceH / 2);
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
    }

    @Test
    public void aFinishedGameStaysOverThroughTheAdRowsAndThePauseKey() {
        Host.key(-5);
        choose((answerBubble() + 1) % 4);
        // -1 and -2 move onto the ad rows during play, but after game over neither they nor two
        // presses of -6 leave GAME_OVER.
        Host.key(-1, -2);
        assertEquals(DrawAll.GAME_OVER, DrawAll.STATE);
        Host.key(-6, -6);
        assertEquals(DrawAll.GAME_OVER, DrawAll.STATE);
    }

    @Test
    public void theRightSoftKeyAndTheBackButtonReturnToTheMenuThroughLoading() {
        // -5 starts play and -7 leaves it; the MIDlet passes through the loading screen
        // MemoryCleaner before the menu appears.
        Host.key(-5, -7);
        Host.reach(MemoryCleaner.class);
        Host.reach(Canvas_Menu.class);
        Host.startGame();
        Host.key(-5);
        // A tap at the bottom-right corner acts as the back button.
        Host.tap(Common.DeviceW - 1, Common.DeviceH - 1);
        Host.reach(MemoryCleaner.class);
        Host.reach(Canvas_Menu.class);
    }

    @Test
    public void upAndDownOntoAnAdRowPauseSelectThereClicksAndTheGameRowResumes() {
        // -1 from the game row moves onto an ad row and pauses, and -5 there clicks the banner; -2
        // comes back to the game row and resumes, a further -2 reaches the other ad row and pauses
        // again, and -1 returns.
        Host.key(-5, -1);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        assertTrue(Host.printed(() -> Host.key(-5)).contains("BANNER AD CLICKED"));
        Host.key(-2);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        Host.key(-2);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        assertTrue(Host.printed(() -> Host.key(-5)).contains("BANNER AD CLICKED"));
        Host.key(-1);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
    }
}
