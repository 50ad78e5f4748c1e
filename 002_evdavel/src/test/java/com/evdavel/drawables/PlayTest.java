/*
 * Drives a game in play, which Playing sets up, with raw key and pointer events and with Host's
 * key and tap helpers. It checks movement, pickups, pause, game over, the ad rows and the return
 * to the menu. Key -6 toggles pause, and while paused Host.texts paints single frames, so objects
 * placed on the player stay there until the asserts.
 */
package com.evdavel.drawables;

import Main.Common;

import com.evdavel.Host;
import com.evdavel.essentials.Canvas_Menu;
import com.evdavel.essentials.DrawAll;
import com.evdavel.resource_manager.MemoryCleaner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest extends Playing {

    /**
     * Sends only the press, so the held direction can be asserted before the matching release.
     */
    private void press(int key) {
        Host.display().keyPressed(key);
        Host.settle();
    }

    private void release(int key) {
        Host.display().keyReleased(key);
        Host.settle();
    }

    @Test
    public void keysAndTapsMoveThePlayerRoundTheEdgesAndReleasesStopIt() {
        press(-4);
        assertEquals(Player.player_State_Right, Player.player_State);
        // One pixel short of the right edge, moving right must carry playerX past ScreenW to a
        // negative value.
        game.player.playerX = Bground.ScreenW - 1;
        Host.await("a wrap past the right edge", () -> game.player.playerX < 0);
        release(-4);
        assertEquals(Player.player_State_Static, Player.player_State);
        press(-3);
        assertEquals(Player.player_State_Left, Player.player_State);
        game.player.playerX = 0;
        Host.await("a wrap past the left edge", () -> game.player.playerX > Bground.ScreenW);
        release(-3);
        assertEquals(Player.player_State_Static, Player.player_State);
        // A press 10 pixels in from the right at mid-height acts like key -4, and its release
        // stops the player; a press 10 pixels from the left acts like key -3.
        Host.display().pointerPressed(Common.DeviceW - 10, Common.DeviceH / 2);
        Host.settle();
        assertEquals(Player.player_State_Right, Player.player_State);
        Host.display().pointerReleased(Common.DeviceW - 10, Common.DeviceH / 2);
        Host.settle();
        assertEquals(Player.player_State_Static, Player.player_State);
        Host.display().pointerPressed(10, Common.DeviceH / 2);
        Host.settle();
        assertEquals(Player.player_State_Left, Player.player_State);
    }

    @Test
    public void aGiftOnThePlayerSetsBothSpeedsToTheMaximum() {
        Host.key(-6);
        // A gift on the player's last painted corner is caught in that single paint.
        game.gift.giftX = playerX();
        game.gift.giftY = playerY();
        Host.texts();
        assertEquals(game.maxspeed, DrawableObjects.bg2Speed);
        assertEquals(game.maxspeed, DrawableObjects.bg1Speed);
    }

    @Test
    public void theEnemyMeetingThePlayerMakesItFallAndTurnsBothSpeedsToMinus2() {
        Host.key(-6);
        game.enemy.enemyX = playerX();
        game.enemy.enemyY = playerY();
        Host.texts();
        // Resuming lets the hit play out; the await holds until the fall has set bg2Speed to -2.
        Host.key(-6);
        Host.await("the fall", () -> DrawableObjects.bg2Speed == -2 && Player.player_State == Player.player_State_Fall);
        assertEquals(-2, DrawableObjects.bg1Speed);
    }

    @Test
    public void theLeftSoftKeyAndThePauseButtonPauseATapResumesAndHidingPauses() {
        Host.key(-6);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        Host.key(-6);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        // A tap at the bottom-left corner pauses, and a tap in the middle resumes.
        Host.tap(1, Common.DeviceH - 1);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        Host.tap(Common.DeviceW / 2, Common.DeviceH / 2);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        Host.midlet().ResumeMenu();
        // After ResumeMenu the pause comes later, so STATE is polled.
        Host.await("hiding to pause", () -> DrawAll.STATE == DrawAll.PAUSE_STATE);
        Host.midlet().ResumeGame();
        Host.reach(DrawAll.class);
    }

    @Test
    public void selectOrATapAfterGameOverStartsANewGame() {
        DrawableObjects.score = 5;
        game.GAME_OVER();
        Host.key(-5);
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        assertEquals(0, DrawableObjects.score);
        // StartTest shows that two -5 keys take a new game from INTRO back into play before it is
        // ended again.
        Host.key(-5, -5);
        DrawableObjects.score = 5;
        game.GAME_OVER();
        Host.tap(Common.DeviceW / 2, Common.DeviceH / 2);
        assertEquals(0, DrawableObjects.score);
        // The tap is checked only for leaving GAME_OVER_STATE, not for which state follows.
        assertNotEquals(DrawAll.GAME_OVER_STATE, DrawAll.STATE);
    }

    @Test
    public void aFinishedGameStaysOverThroughTheAdRowsAndThePauseKey() {
        game.GAME_OVER();
        Host.key(-1, -2);
        assertEquals(DrawAll.GAME_OVER_STATE, DrawAll.STATE);
        Host.key(-6, -6);
        assertEquals(DrawAll.GAME_OVER_STATE, DrawAll.STATE);
    }

    @Test
    public void theRightSoftKeyAndTheBackButtonReturnToTheMenuThroughLoading() {
        Host.key(-7);
        Host.reach(MemoryCleaner.class);
        Host.reach(Canvas_Menu.class);
        Host.startGame();
        // startGame leaves the game in INTRO, and two -5 keys bring back play before the
        // bottom-right tap.
        Host.key(-5, -5);
        Host.tap(Common.DeviceW - 1, Common.DeviceH - 1);
        Host.reach(MemoryCleaner.class);
        Host.reach(Canvas_Menu.class);
    }

    @Test
    public void anAdRowPausesSelectThereClicksAndSelectOnTheGameRowResumes() {
        Host.key(-1);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        // InnovazioneLabsBannerAd.clickAd only prints this line, so captured output is how a click
        // is seen.
        assertTrue(Host.printed(() -> Host.key(-5)).contains("BANNER AD CLICKED"));
        Host.key(-2);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        // From the row -1 reaches, one -2 lands where -5 resumes, and a further -2 lands where -5
        // clicks again.
        Host.key(-5);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        Host.key(-2);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        assertTrue(Host.printed(() -> Host.key(-5)).contains("BANNER AD CLICKED"));
        Host.key(-6);
        assertTrue(Host.printed(() -> Host.tap(Common.DeviceW / 2, 1)).contains("BANNER AD CLICKED"));
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
    }
}
