/*
 * Holds the whole game state in memory as the Application object, which the game screens reach
 * through getApplication() cast to gameDB. onCreate sets starting values for a new process. The
 * screens then overwrite those values from the preference file in Home.loadDB and write them back
 * after each change. The getters and setters pass plain values and enforce no ranges, so limits
 * such as health at most 100 or time below 24 are kept by the screens.
 */
package com.lordaza.sjltycoon;

import android.app.Application;

public class gameDB extends Application {

    static final int BEGINNER = 0;

    private int farmingPower; //체력소모당 경작량
    private int earnMoney; //돈 벌어오는 양

    private int money; //보유 금액
    private int health; //체력
    private int time; //현재시간
    private int cropAmount; //작물량

    private boolean homi;  //장비 구입 여부 확인
    private boolean kyengunki;
    private boolean porter;
    private boolean tractor;

    private boolean gochu;
    private boolean sweetPotato;
    private boolean baechu;
    private boolean radish;



    @Override
    public void onCreate() {
        super.onCreate();
        //값 초기화
        farmingPower = 1;   //초기 경작력 1
        earnMoney = 5000;

        money = 0;
        // Health starts at 0, so Farm's work button does nothing until Home's sleep button raises
        // it.
        health = 0;
        time = 1;
        // cropAmount is not assigned here and keeps the int field default of 0.
        homi=false;
        kyengunki=false;
        porter=false;
        tractor=false;
        gochu=false;
        sweetPotato=false;
        baechu=false;
        radish=false;
    }


    @Override
    public void onTerminate() {

        super.onTerminate();
    }

    public int getFarmingPower() {
        return farmingPower;
    }
    public int getEarnMoney(){ return earnMoney; }

    public int getMoney(){
        return money;
    }
    public int getHealth(){
        return health;
    }
    public int getTime(){
        return time;
    }
    public int getCropAmount(){
        return cropAmount;
    }

    public boolean getHomi(){
        return homi;
    }
    public boolean getKyengunki(){
        return kyengunki;
    }
    public boolean getPorter(){
        return porter;
    }
    public boolean getTractor(){
        return tractor;
    }
    public boolean getGochu(){
        return gochu;
    }
    public boolean getSweetPotato(){
        return sweetPotato;
    }
    public boolean getBaechu(){
        return baechu;
    }
    public boolean getRadish(){
        return radish;
    }


    public void setFarmingPower(int farmingPower){
        this.farmingPower = farmingPower;
    }
    public void setEarnMoney(int earnMoney){ this.earnMoney =  earnMoney;}
    /**
     * No checks are made, so any int is accepted; shop prices and the 5000 payouts are applied by
     * the callers.
     */
    public void setMoney(int money) {this.money = money; }
    public void setHealth(int health) {this.health = health; }
    public void setTime(int time) {this.time = time; }
    public void setCropAmount(int cropAmount) {this.cropAmount = cropAmount; }

    public void setHomi(boolean homi){this.homi=homi;}
    public void setKyengunki(boolean kyengunki) {this.kyengunki=kyengunki;}
    public void setPorter(boolean porter) {this.porter=porter;}
    public void setTractor(boolean tractor) {this.tractor=tractor;}
    public void setGochu(boolean gochu) {this.gochu=gochu;}
    public void setSweetPotato(boolean sweetPotato) {this.sweetPotato=sweetPotato;}
    public void setBaechu(boolean baechu) {this.baechu=baechu;}
    public void setRadish(boolean radish) {this.radish=radish;}

}
