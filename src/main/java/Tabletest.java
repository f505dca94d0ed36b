/*
 * Applet that lays out the controls around a DrawT panel and routes each button to that panel and
 * to the shared MaxSum object. All actions work on the same mm instance that DrawT paints, so
 * stepping, undoing or loading new text changes what the next paint shows.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Tabletest extends Applet{

	private static final long serialVersionUID = 5511892956119084309L;
	private static int turns = 0;
	MaxSum mm;
	Button auto,onestep,jiasu,jiansu,shangyibu,inputTXT;
	JTextArea jainput;
	JPanel numPanel,mainPanel;
	DrawT drawt;
	int end=0;
	int flag=0;
	int delay=1000;
	public void init() {
		String input;
		numPanel=new JPanel();
		mainPanel=new JPanel();
		// Default grid text, parsed by MaxSum and also shown in the text area so it can be edited
		// and reloaded.
		input="5,\n5,\n1,1,-1,0,1,\n-1,-1,5,-1,-1,\n-1,-1,4,-1,-1,\n-1,-1,4,-1,-1,\n-1,-1,4,-1,-1,";
		mm=new MaxSum(input);
		
		jainput=new JTextArea(input,15,50);
		inputTXT=new Button("确认输入");
		auto=new Button("自动执行");
		onestep=new Button("单步执行");
		jiasu=new Button("加速");
		jiansu=new Button("减速");
		shangyibu=new Button("上一步");
		drawt=new DrawT(mm);
		setLayout(new BorderLayout());
		numPanel.add(auto);
		numPanel.add(onestep);
		numPanel.add(jiasu);
		numPanel.add(jiansu);
		numPanel.add(shangyibu);
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(inputTXT,BorderLayout.SOUTH);
		mainPanel.add(jainput,BorderLayout.CENTER);
		add(numPanel,BorderLayout.SOUTH);
		add(drawt,BorderLayout.CENTER);
		add(mainPanel,BorderLayout.NORTH);

		auto.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// flag records whether the timer is running, so one button switches between start
				// and pause. The timer also stops itself at the end, so its own state is asked too.
				if(flag==0||!drawt.isRunning())
				{
					drawt.resume();
					flag=1;
				}
				else
				{
					drawt.supend();
					flag=0;
				}
				
			}
			
		});
		onestep.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				drawt.repaint();
				// A -1 result sets the panel's end flag, so a running timer stops at the next
				// paint.
				if(mm.nstep(1)==-1)
				{
					drawt.end=1;
				}
			}
		});
		jiasu.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// Delay falls in 100 ms steps but not below 200: from 300 it goes to 200 and then
				// stays there.
				if(delay>200)
					delay-=100;
				drawt.setDelay(delay);
				
			}
		});
		jiansu.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// Delay grows in 100 ms steps up to at most 3000.
				if(delay<3000)
					delay+=100;
				drawt.setDelay(delay);
				
			}
		});
		shangyibu.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// Setting end to -1 clears the stop condition, so the next paint does not halt a
				// running timer after stepping back or loading new input.
				drawt.end=-1;
				mm.backastep();
				drawt.repaint();
			}
		});
		inputTXT.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				mm.init(jainput.getText());
				drawt.end=-1;
				drawt.repaint();
			}
		});
	}

}
