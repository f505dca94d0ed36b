/**
 * The search for the sub-matrix with the largest sum, one column of one row band a step. For each
 * top row i and bottom row j>=i, the column sums of rows i..j are scanned with the max sub-segment
 * rule. Arrays are 1-based; answer and now hold 0/1 marks.
 */
public class MaxSum {

	int row,line;
	int[][] matrix,answer,now;
	int columnsMax,sum;
	// The last input that parsed, the steps taken, and the scan's place: rows i..j, column k,
	// running sum restarted at column start.
	String input;
	int steps,i,j,k,start;

	public MaxSum(String input) {
		init(input);
	}
	public void init(String input)
	{
		// Parse before anything changes, so that text that does not parse leaves the old search.
		String[] s=input.trim().split("[,\\s]+");
		// Tokens split on commas and whitespace: s[0] is the row count, s[1] the column count,
		// then the values row by row; in "2,3,1,-2,3,4,5,-9" cell (2,1) reads s[1+3+1]=s[5]=4.
		int r=Integer.parseInt(s[0]),l=Integer.parseInt(s[1]);
		int[][] m=new int[r+1][l+1];
		for(int x=1;x<=r;x++)
			for(int y=1;y<=l;y++)
				m[x][y]=Integer.parseInt(s[1+(x-1)*l+y]);
		this.input=input;
		row=r;
		line=l;
		matrix=m;
		answer=new int[r+1][l+1];
		now=answer;
		columnsMax=sum=steps=k=0;
		i=j=1;
	}
	/**
	 * Takes up to n steps. Returns -1 when the last step has been taken, else the steps so far.
	 */
	public int nstep(int n)
	{
		// Each band i..j with i<=j is scanned over all columns, so row*(row+1)/2 bands times line
		// steps; a 2 by 3 grid gives 3*3=9.
		int total=row*(row+1)/2*line;
		for(;n>0&&steps<total;n--)
			step();
		return steps==total?-1:steps;
	}
	private void step()
	{
		// k starts at 0, so the first step scans column 1 of band 1..1; past the last column j
		// grows, and past the last row i grows with j reset to it.
		if(++k>line)
		{
			k=1;
			if(++j>row)
				j=++i;
		}
		int c=0;
		for(int x=i;x<=j;x++)
			c+=matrix[x][k];
		// The max sub-segment restart: a new band, or a running sum that is no longer positive,
		// begins a new segment at this column.
		if(k==1||sum<=0)
		{
			sum=c;
			start=k;
		}
		else
			sum+=c;
		// A new array each step, so that answer may keep the one it was given.
		now=new int[row+1][line+1];
		for(int x=i;x<=j;x++)
			for(int y=start;y<=k;y++)
				now[x][y]=1;
		// Strictly greater, so ties keep the earlier answer, and a grid with no positive sum keeps
		// columnsMax 0 and an all-zero answer.
		if(sum>columnsMax)
		{
			columnsMax=sum;
			answer=now;
		}
		steps++;
	}
	public void backastep()
	{
		int s=steps;
		init(input);
		// Replays from the start to one step fewer; at zero steps nstep(-1) takes none, so the
		// state stays as init left it.
		nstep(s-1);
	}
}
