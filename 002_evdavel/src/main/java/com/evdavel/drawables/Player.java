/*
 * Tracks the player's position, animation frame and a static state shared by every instance. The
 * go and fall methods only set that state, and initialMove (a patrol walk) or move applies it each
 * tick, stepping X and choosing a frame row. draw turns row and column into a frame through
 * playerFrame and paints it lifted by playerRate.
 */
package com.evdavel.drawables;

import com.evdavel.essentials.Midlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Player {
	public static final int player_State_Static = 1,

	player_State_Right = 2,

	player_State_Left = 3,

	player_State_Walk_left = 4,

	player_State_Walk_right = 5,

	player_State_Fall = 6,

	Player_State_fall_left = 7,

	Player_State_fall_right = 8;

	public static int player_State = player_State_Walk_left;
	Sprite playerSprit;
	/**
	 * Each row is one three-frame strip: row 0 for static and fall, 1 for right, 2 for left, 3 for
	 * walking right and 4 for walking left.
	 */
	int[][] playerFrame = { { 0, 1, 2 },
			{ 3, 4, 5 },
			{ 6, 7, 8 },
			{ 9, 10, 11 },
			{ 12, 13, 14 } };
	DrawableObjects drawableObjects;
	public int playerX, playerY;
	public static int playerRate;
	int frameRow, frameColmn;

	public Player(DrawableObjects drawableObjects_Con, Sprite playerSp) {
		this.drawableObjects = drawableObjects_Con;
		this.playerSprit = playerSp;

	}

	public void draw(Graphics g) {
		playerSprit.setFrame(playerFrame[frameRow][frameColmn]);
		playerSprit.setPosition(playerX, playerY - playerRate);
		playerSprit.paint(g);
	}

	public void resetAllValues() {
		player_State = player_State_Walk_left;
		playerX = Bground.ScreenW - playerSprit.getWidth();
		playerY = Bground.ScreenH;
		frameColmn = 0;
		frameRow = 0;
		// Since playerY is ScreenH, draw puts the sprite's top at ScreenH minus AdHeight minus its
		// height; with ScreenH 320, AdHeight 50 and height 40 that is 230, so its bottom sits 50
		// above the screen's bottom.
		playerRate = Midlet.AdHeight + playerSprit.getHeight();
	}

	public void goLeft() {
		playerSprit.setTransform(playerSprit.TRANS_NONE);
		player_State = player_State_Left;
	}

	public void falLeft() {
		player_State = Player_State_fall_left;
	}

	public void goRight() {
		playerSprit.setTransform(playerSprit.TRANS_NONE);
		player_State = player_State_Right;
	}

	public void fallRight() {
		player_State = Player_State_fall_right;

	}

	public void goStatic() {
		playerSprit.setTransform(playerSprit.TRANS_NONE);
		player_State = player_State_Static;
	}

	public void initialMove() {
		frameColmn++;
		if (player_State == Player.player_State_Walk_left) {
			playerX -= drawableObjects.normalSpeed;
			frameRow = 4;
			// The turn is checked after the step, so X may dip below zero by up to one step before
			// walking back.
			if (playerX < 0) {
				player_State = Player.player_State_Walk_right;
			}
		} else if (player_State == Player.player_State_Walk_right) {
			playerX += drawableObjects.normalSpeed;
			frameRow = 3;
			if (playerX > Bground.ScreenW - playerSprit.getWidth()) {
				player_State = Player.player_State_Walk_left;
			}
		}

		// The column is bumped before use, so it cycles 1, 2, 0 and stays inside a row's three
		// frames.
		if (frameColmn > 2) {
			frameColmn = 0;
		}
	}

	public void move() {
		frameColmn++;
		if (player_State == Player.player_State_Left) {
			playerX -= drawableObjects.normalSpeed + 5;
			frameRow = 2;
			// Wraps to one width past the right edge: with width 30 and ScreenW 240, an X below
			// -30 becomes 270.
			if (playerX < 0 - playerSprit.getWidth()) {
				playerX = Bground.ScreenW + playerSprit.getWidth();
			}
		} else if (player_State == Player.player_State_Right) {
			playerX += drawableObjects.normalSpeed + 5;
			frameRow = 1;
			if (playerX > Bground.ScreenW) {
				playerX = 0 - playerSprit.getWidth();
			}
		} else if (player_State == Player.player_State_Fall) {
			// Only the go methods restore TRANS_NONE, so this rotation stays through later fall
			// states until one of them runs.
			playerSprit.setTransform(playerSprit.TRANS_ROT180);
			frameRow = 0;
		} else if (player_State == Player_State_fall_left) {
			playerX -= drawableObjects.normalSpeed + 5;
			frameRow = 2;
			if (playerX < 0 - playerSprit.getWidth()) {
				playerX = Bground.ScreenW + playerSprit.getWidth();
			}
		} else if (player_State == Player_State_fall_right) {
			playerX += drawableObjects.normalSpeed + 5;
			frameRow = 1;
			if (playerX > Bground.ScreenW) {
				playerX = 0 - playerSprit.getWidth();
			}
		} else if (player_State == Player.player_State_Static) {
			frameRow = 0;

		}

		if (frameColmn > 2) {
			frameColmn = 0;
		}
	}
}
