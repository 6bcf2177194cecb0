package McS;

import java.awt.Color;

import robocode.HitByBulletEvent;
import robocode.HitWallEvent;
import robocode.Robot;
import robocode.ScannedRobotEvent;
import robocode.WinEvent;

public class Spanky_test extends Robot {
	/**
	 * run: Spanky's default behavior
	 */
	public void run() {
		setColors(Color.blue,Color.red,Color.green); // body,gun,radar
		int i = 0;
		// Robot main loop
		while(true) {
			// Alternate between moving forward and backward, sweeping the gun each time
			double moveDistance = Math.random() * 20 + 120;
			if(i==0){
				ahead(moveDistance);
				turnGunRight(360);
				i = 1;
			}
			else{
				back(moveDistance);
				turnGunRight(360);
				i = 0;
			}
		}
	}

	/**
	 * onScannedRobot: What to do when you see another robot
	 */
	public void onScannedRobot(ScannedRobotEvent e) {
		smartFire(e.getDistance());
	}

	/**
	 * onHitByBullet: What to do when you're hit by a bullet
	 */
	public void onHitByBullet(HitByBulletEvent e) {
		turnLeft(Math.random() * 15 + 45);
		back(37);
	}
	
	/**
	 * onHitWall: What to do when you hit a wall
	 */
	public void onHitWall(HitWallEvent e) {
		// Subtracting the bearing makes the turn relative to the wall: a wall dead ahead (bearing
		// 0) gives a right turn of 45 to 60 degrees.
		turnRight(Math.random() * 15 + 45 - e.getBearing());
		ahead(150);
	}
	
	/**
	 * Passing 201, just over 200, always takes the power-1 branch, so the victory loop fires only
	 * red minimum-power bullets.
	 */
	public void onWin(WinEvent e){
		//a dance
		while(true){smartFire(201);}
	}
	
	public void smartFire(double robotDistance) {
		// Low energy overrides distance; exactly 200 fires power 2, exactly 50 power 3.
		if (robotDistance > 200 || getEnergy() < 15) {
			//If the robot is far away or our energy is low, fire with power 1!
			setBulletColor(Color.red);
			fire(1);
		} else if (robotDistance > 50) {
			//Fire with power 2 at a bit closer range!
			setBulletColor(Color.orange);
			fire(2);
		} else {
			setBulletColor(Color.green);
			//Go for the really GOOD damage at close range!
			fire(3);
		}
	}
}
