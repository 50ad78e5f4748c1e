/*
 * Checks the rules of a game in play from Playing: coin scoring and speed-up, the level up at 100
 * points, the restacking of road tiles, the slowdown, and a single game over. Player here is the
 * imported sound-API interface, which shadows the game's own Player class in this package.
 */
package com.evdavel.drawables;

import com.evdavel.Host;
import com.evdavel.essentials.DrawAll;

import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class RulesTest extends Playing {

    /** Paints with a coin on the player; the game is paused, so nothing moves meanwhile. */
    private void coinOnPlayer(Points coin) {
        // The coin's corner goes to the player's centre, inside both sprites.
        coin.posX = playerX() + game.playerSprite.getWidth() / 2;
        coin.posY = playerY() + game.playerSprite.getHeight() / 2;
        Host.texts();
    }

    @Test
    public void aCoinOnThePlayerScoresOnceSpeedsTheScrollUpAndPlaysThePointSound() {
        Host.key(-6);
        // For example, from 2 and -2 the first coin gives 8 and 2, and a second coin from 8 and 2
        // gives 12 and 10.
        DrawableObjects.bg2Speed = 2;
        DrawableObjects.bg1Speed = -2;
        coinOnPlayer(game.points_2[3]);
        assertEquals(1, DrawableObjects.score);
        assertEquals(8, DrawableObjects.bg2Speed);
        assertEquals(2, DrawableObjects.bg1Speed);
        assertEquals(Player.STARTED, Host.<Player>field(Host.midlet().sound, "soundPoints").getState());
        // The coin is still on the player in this paint, yet the score stays at 1.
        Host.texts();
        assertEquals(1, DrawableObjects.score);
        coinOnPlayer(game.points_1[0]);
        assertEquals(2, DrawableObjects.score);
        assertEquals(12, DrawableObjects.bg2Speed);
        assertEquals(10, DrawableObjects.bg1Speed);
    }

    @Test
    public void everyHundredPointsTheGameHoldsThenLevelsUpAndResumes() {
        Host.key(-6);
        int coins = game.maxpoint;
        int gifts = Gifts.giftEnd;
        int enemies = Enemy.tempEnd;
        // At 99 one coin makes 100, and the game holds in LEVEL_UP_STATE with maxpoint unchanged.
        // Only on resuming does it drop one coin and one gift end and add one to the enemy end.
        DrawableObjects.score = 99;
        coinOnPlayer(game.points_3[0]);
        assertEquals(DrawAll.LEVEL_UP_STATE, DrawAll.STATE);
        assertEquals(coins, game.maxpoint);
        Host.await("the level up", () -> DrawAll.STATE == DrawAll.RESUME_STATE);
        assertEquals(coins - 1, game.maxpoint);
        assertEquals(gifts - 1, Gifts.giftEnd);
        assertEquals(enemies + 1, Enemy.tempEnd);
    }

    @Test
    public void aScrollThatRestacksTheTilesEitherWayMovesNoTileAgainInThatPass() {
        Host.key(-6);
        Bground tiles = game.bground3;
        int height = tiles.spriteRoad[0].getHeight();
        DrawableObjects.bg2Speed = -5;
        // With speed -5, tile 0 ends at ScreenH and tile 1 one tile height above it.
        tiles.resetAllVaues();
        tiles.accelrate = -5;
        tiles.move();
        assertEquals(Bground.ScreenH, tiles.bgroundY[0]);
        assertEquals(Bground.ScreenH - height, tiles.bgroundY[1]);
        DrawableObjects.bg2Speed = 5;
        tiles.resetAllVaues();
        tiles.accelrate = 5;
        // One pixel above the bottom, a +5 step restacks the tiles to 0 and -height.
        tiles.bgroundY[0] = Bground.ScreenH - 1;
        tiles.move();
        assertEquals(0, tiles.bgroundY[0]);
        assertEquals(-height, tiles.bgroundY[1]);
    }

    @Test
    public void theSpeedsDropBy2SkippingZeroAndReachingTheBottomWhileFallingEndsTheGameOnce() {
        Host.await("a slowdown", () -> DrawableObjects.bg2Speed == 8 && DrawableObjects.bg1Speed == 4);
        DrawableObjects.bg2Speed = 2;
        DrawableObjects.bg1Speed = -2;
        Host.await("a slowdown past zero", () -> DrawableObjects.bg2Speed == -1 && DrawableObjects.bg1Speed == -5);
        // Each poll also paints a frame with Host.texts.
        Host.await("the player to reach the bottom", () -> {
            Host.texts();
            return DrawAll.STATE == DrawAll.GAME_OVER_STATE;
        });
        Player gameOver = Host.field(Host.midlet().sound, "soundGameOver");
        // After stop(3), a second GAME_OVER keeps the state and leaves the game-over sound
        // unstarted.
        Host.midlet().sound.stop(3);
        game.GAME_OVER();
        assertEquals(DrawAll.GAME_OVER_STATE, DrawAll.STATE);
        assertNotEquals(Player.STARTED, gameOver.getState());
    }
}
