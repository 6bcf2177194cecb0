/*
 * Runs one-round Robocode battles between two copies of the Spanky_test robot and checks the
 * recorded turn snapshots: bullet power and color against distance, which way the second robot
 * first turns, and whether firing goes on after a robot dies.
 */
package McS;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.*;

import org.junit.Test;

import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class Spanky_testTest extends BattleAdaptor {
	List<ITurnSnapshot> turns;

	public void onTurnEnded(TurnEndedEvent e) {
		turns.add(e.getTurnSnapshot());
	}

	List<ITurnSnapshot> fight(String place) {
		turns = new ArrayList<>();
		RobocodeEngine engine = new RobocodeEngine(new java.io.File("target"));
		engine.addBattleListener(this);
		// Each placement is (x,y,heading), so both robots start facing heading 0 and the sine of a
		// body heading stays 0 until a robot turns.
		engine.runBattle(new BattleSpecification(1, new BattlefieldSpecification(), engine.getLocalRepository("McS.Spanky_test*,McS.Spanky_test*")), "(300,300,0),(" + place + ",0)", true);
		engine.close();
		return turns;
	}

	String firstBullet(int x) {
		for (ITurnSnapshot t : fight(x + ",300"))
			for (IBulletSnapshot b : t.getBullets())
				return b.getPower() + " " + new Color(b.getColor());
		return null;
	}

	@Test
	public void firesHarderTheCloser() {
		// The second robot stands 40, 120 and 400 pixels to the right of the first.
		assertEquals("3.0 " + Color.green, firstBullet(340));
		assertEquals("2.0 " + Color.orange, firstBullet(420));
		assertEquals("1.0 " + Color.red, firstBullet(700));
	}

	double firstTurn(String place) {
		// getAsDouble throws if the second robot never turns.
		return fight(place).stream().mapToDouble(t -> Math.sin(t.getRobots()[1].getBodyHeading())).filter(d -> d != 0).findFirst().getAsDouble();
	}

	@Test
	public void turnsAwayFromHitsAndWalls() {
		assertTrue(firstTurn("340,300") < 0);
		assertTrue(firstTurn("300,581") > 0);
	}

	@Test
	public void dancesFiringOnAfterWinning() {
		Set<Integer> seen = new HashSet<>();
		boolean won = false;
		for (ITurnSnapshot t : fight("340,300")) {
			for (IBulletSnapshot b : t.getBullets())
				if (seen.add(b.getBulletId() * 2 + b.getOwnerIndex()) && won) return;
			// The death check runs after the bullets, so the new bullet must appear in a later
			// turn.
			for (IRobotSnapshot r : t.getRobots())
				won |= r.getState() == RobotState.DEAD;
		}
		fail();
	}
}
