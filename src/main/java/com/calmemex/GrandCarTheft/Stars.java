/*
 * Holds one level's saved result: its id, the number of stars earned and a first-time value, all
 * plain ints that StarsDbhandler reads and writes.
 */
package com.calmemex.GrandCarTheft;

public class Stars {
	 int Level_id;
	 int Star_no;
	 int FirstTime;
	// Empty constructor
	public Stars()
	{
	
	}
	
	public Stars(int firsttime) {
		// Only FirstTime is set here; Level_id and Star_no stay 0.
		this.FirstTime=firsttime;
	}
	
	// constructor
	public Stars(int Level_id, int Star_no,int Firsttime){
	this.Level_id = Level_id;
	this.Star_no = Star_no;
	this.FirstTime=Firsttime;
	}
	
	// constructor
	public Stars(int Level_id, int Star_no){
	// FirstTime is left at 0 by this constructor.
	this.Star_no = Star_no;
	this.Level_id = Level_id;
	}
	// getting ID
	public int getID(){
	return this.Level_id;
	}
	
	// setting id
	public void setID(int id){
	this.Level_id = id;
	}
	
	// getting number of stars
	public int getnoofstars()
	{
		return this.Star_no;
	}
	
	// setting number of stars
	public void setnoofstars(int starno){
	this.Star_no = starno;
	}
	
	public int getFirsttime(){
		return FirstTime;
	}
	
	public void setFirsttime(int firsttime){
	this.FirstTime = firsttime;
	}
}
