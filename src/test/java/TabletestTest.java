/*
 * Each test builds a fresh Tabletest and runs its init in an instance initializer. Buttons are
 * pressed by calling their first action listener on the event thread through invokeAndWait, which
 * passes any exception back wrapped in InvocationTargetException. state() joins the search's
 * fields into one string, so snapshots taken before and after a press can be compared.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.junit.Test;

/**
 * Presses Tabletest's buttons as a user would; needs a display (xvfb-run).
 */
public class TabletestTest {

	Tabletest t=new Tabletest();
	{
		t.init();
	}

	void press(Button b,int times) throws Exception
	{
		for(int n=0;n<times;n++)
			EventQueue.invokeAndWait(()->b.getActionListeners()[0].actionPerformed(null));
	}
	void confirm(String input) throws Exception
	{
		t.jainput.setText(input);
		press(t.inputTXT,1);
	}
	String state()
	{
		return t.mm.columnsMax+" "+t.mm.sum+Arrays.deepToString(t.mm.answer)+Arrays.deepToString(t.mm.now)
				+Arrays.deepToString(t.mm.matrix);
	}

	@Test
	public void oneStepRunsTheDefaultMatrixToItsEnd() throws Exception
	{
		// The 6 by 6 answer means a 5 by 5 grid: 15 bands times 5 columns is 75 steps, so the 75th
		// press ends the run.
		press(t.onestep,74);
		assertEquals(0,t.drawt.end);
		press(t.onestep,1);
		assertEquals(1,t.drawt.end);
		assertEquals(17,t.mm.columnsMax);
		int[][] answer=new int[6][6];
		for(int i=2;i<=5;i++)
			answer[i][3]=1;
		assertArrayEquals(answer,t.mm.answer);
		String end=state();
		press(t.onestep,1);
		assertEquals(end,state());
	}

	@Test
	public void stepBackGivesTheEarlierState() throws Exception
	{
		String start=state();
		// At step zero, a step back replays no steps and leaves the start state.
		press(t.shangyibu,1);
		assertEquals(start,state());
		press(t.onestep,17);
		String before=state();
		press(t.onestep,1);
		assertNotEquals(before,state());
		press(t.shangyibu,1);
		assertEquals(before,state());
	}

	@Test
	public void confirmReplacesTheGridOnlyWhenTheTextParses() throws Exception
	{
		press(t.onestep,3);
		// Nine steps cover this grid; the best block is row 2, columns 1..2, with 4+5=9.
		confirm("2,3,\n1,-2,3,\n4,5,-9");
		assertEquals(2,t.mm.row);
		assertEquals(3,t.mm.line);
		assertEquals("0 0[[0, 0, 0, 0], [0, 0, 0, 0], [0, 0, 0, 0]][[0, 0, 0, 0], [0, 0, 0, 0], [0, 0, 0, 0]]"
				+"[[0, 0, 0, 0], [0, 1, -2, 3], [0, 4, 5, -9]]",state());
		press(t.onestep,9);
		assertEquals(1,t.drawt.end);
		assertEquals(9,t.mm.columnsMax);
		assertArrayEquals(new int[][]{{0,0,0,0},{0,0,0,0},{0,1,1,0}},t.mm.answer);
		String before=state();
		// Empty text fails to parse before init changes any field.
		assertThrows(InvocationTargetException.class,()->confirm(""));
		assertEquals(before,state());
	}

	@Test
	public void allNegativeEndsWithNoAnswer() throws Exception
	{
		// Three bands times two columns is six steps, and no sum ever exceeds 0.
		confirm("2,2,\n-1,-2,\n-3,-4");
		press(t.onestep,6);
		assertEquals(1,t.drawt.end);
		assertEquals(0,t.mm.columnsMax);
		assertArrayEquals(new int[3][3],t.mm.answer);
	}

	void waitForEnd(int max) throws Exception
	{
		// Polls for about ten seconds, then checks the maximum either way.
		for(int n=0;n<100&&t.drawt.end!=1;n++)
			Thread.sleep(100);
		assertEquals(max,t.mm.columnsMax);
	}

	@Test
	public void autoRunsEachNewMatrixToItsEnd() throws Exception
	{
		Frame frame=new Frame();
		frame.add(t);
		frame.setSize(640,640);
		frame.setVisible(true);
		// Shortens the auto delay so the runs finish within the wait.
		press(t.jiasu,8);
		confirm("1,2,\n1,2");
		press(t.auto,1);
		waitForEnd(3);
		confirm("2,3,\n1,-2,3,\n4,5,-9");
		press(t.auto,1);
		waitForEnd(9);
		frame.dispose();
	}

	@Test
	public void speedStopsAtItsBounds() throws Exception
	{
		press(t.jiasu,9);
		assertEquals(200,t.drawt.delay);
		// From the 200 floor, 29 presses reach the 3000 ceiling and stop there.
		press(t.jiansu,29);
		assertEquals(3000,t.drawt.delay);
	}
}
