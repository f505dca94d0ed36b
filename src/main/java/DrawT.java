/*
 * Animates a grid held by a MaxSum object: each timer tick requests a repaint and calls nstep(1),
 * and paintComponent colors every cell from the answer and now arrays. When nstep returns -1 the
 * end flag is set, and the next paint stops the timer; callers start, pause and retime it through
 * the public methods.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public class DrawT extends JPanel {

	
	MaxSum mm;
	
	public int delay=1000;
	
	/**
	 * Declared after delay because fields initialize in order, so the timer starts with the 1000
	 * ms value.
	 */
	private Timer timer=new Timer(delay,new TimerListener());
	
	int counter=0;
	
	int end=0;

	public DrawT(MaxSum mm) {
		this.mm=mm;
	}
	  private class TimerListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent e) {
			repaint();
			if(mm.nstep(1)==-1)
			{
				end=1;
			}
		}
		  
	  }
	@Override
	  protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawString("Max="+mm.columnsMax, 10, 10);
		g.drawString("Sum="+mm.sum, 80, 10);
		
		g.setColor(Color.ORANGE);
		g.fillRect(160, 5, 20, 20);
		g.setColor(Color.BLACK);
		g.drawString("当前最大值", 190, 10);
		
		for(int i=1;i<=mm.row;i++)
			for(int j=1;j<=mm.line;j++)
			{
				// Orange marks cells set in both answer and now, yellow only in answer, red only
				// in now, and white in neither.
				if(mm.answer[i][j]==1&&mm.now[i][j]==1)
					g.setColor(Color.ORANGE);
					else if(mm.answer[i][j]==1&&mm.now[i][j]==0)
						g.setColor(Color.yellow);
						else if(mm.answer[i][j]==0&&mm.now[i][j]==1)
							g.setColor(Color.red);
							else if(mm.answer[i][j]==0&&mm.now[i][j]==0)
								g.setColor(Color.white);
							

				g.fillRect(j*40, i*40, 40, 40);
				g.setColor(Color.black);
				g.drawString(mm.matrix[i][j]+"", j*40+10, i*40+20);
			}
		if(end==1)
		{
			timer.stop();
		}
		
	}
	  public void supend()
	  {
		  timer.stop();
	  }
	  public void resume()
	  {
		  timer.start();
	  }
	  public boolean isRunning()
	  {
		  return timer.isRunning();
	  }
	  public void setDelay(int delay)
	  {
		  this.delay=delay;
		  timer.setDelay(delay);
	  }
}
