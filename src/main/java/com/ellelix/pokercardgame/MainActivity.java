/*
 * Runs a single-player poker round: a chip tap sets the bet, five cards from a shuffled deck are
 * animated one by one into their slots, and tapping the result button scores the hand. Scoring
 * parses each "suit-rank" card string, sorts the ranks into Current_card_ranks and hands them to
 * the Calculate methods. Any recognised hand adds the bet to the score kept by PreferenceManager,
 * and any other hand subtracts it. The result is spoken through TextToSpeech and grown on screen,
 * then either a game-over dialog or a reset for the next bet follows. counter, Current_card,
 * CurrentBet and ResultText are shared across these steps, so each round must run bet, deal, then
 * score in that order.
 */
package com.ellelix.pokercardgame;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The activity is the click listener for every chip view and the result button, and it is also the
 * TextToSpeech init callback.
 */
public class MainActivity extends Activity implements View.OnClickListener,TextToSpeech.OnInitListener,TextToSpeech.OnUtteranceCompletedListener {

	/**
	 * The chip labels double as click targets and as the views that fly to Bet. Score and Bet show
	 * the running totals as text.
	 */
	TextView Five,Ten,Twenty,Fifty,Hundred,Score,Bet;
	TextView matchresult;
	TextView showresult;
	ImageView throwcard,Sound;
	/**
	 * The five slots are filled in Findviewbyid, and slot i shows Current_card at index i.
	 */
	ImageView [] my_card=new ImageView[5];
	/**
	 * TotalCard is the full deck, rebuilt and shuffled in each Initialize. Current_card holds its
	 * first five entries, each split on "-" into suit and rank.
	 */
	ArrayList<String> TotalCard,Current_card;
	/**
	 * Integer ranks of the hand in ascending order, filled only when the result button is tapped;
	 * every rank-based Calculate method reads them.
	 */
	ArrayList<Integer>Current_card_ranks;
	int CardWidth,CardHeight;
	private TextToSpeech tts;

	ImageView img_five,img_ten,img_twenty,img_fifty,img_hundred;
	FrameLayout layout_img_five,layout_img_ten,layout_img_twenty,layout_img_fifty,layout_img_hundred;

	AppFonts fonts;
	/**
	 * Index of the next card to deal. throwCard's animation end advances it, and callers reset it
	 * to 0 before each new deal.
	 */
	int counter=0;
	/**
	 * The chip value last chosen. It is added to or subtracted from the stored score when the hand
	 * is scored.
	 */
	int CurrentBet=0;
	/**
	 * Hand name set by ShowResult, then displayed and spoken.
	 */
	String ResultText="";

	LinearLayout layout_score,Layout_Bet,layout_my_card;
	int tw,th;

	// **** Admob AD
	AdView mAdView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Passing this as listener means onInit runs later, once the engine has started.
		tts = new TextToSpeech(this, this);


		// The lists must exist before Initialize fills them, and Initialize needs the views found
		// by Findviewbyid, so these three steps keep this order.
		TotalCard= new ArrayList<String>();
		Current_card= new ArrayList<String>();
		Current_card_ranks= new ArrayList<Integer>();
		Findviewbyid();
		Initialize();

		mAdView =findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		setFont();
		SettextSize();
		setlayoutscreen();
	}

	public void  setlayoutscreen() {

		// C.SetSize is called again further down with 200x200, so CardWidth and CardHeight end up
		// holding the chip size, not the card size.
		C.SetSize(120, 160);
		CardWidth=C.width;
		CardHeight=C.height;
		//////////////////// For LayoutParams Width Height
		LinearLayout.LayoutParams lin= new LinearLayout.LayoutParams(CardWidth, CardHeight);
		for(int i=0;i<5;i++){
			my_card[i].setLayoutParams(lin);
		}

		FrameLayout.LayoutParams frm= new FrameLayout.LayoutParams(CardWidth, CardHeight,Gravity.CENTER_HORIZONTAL);
		frm.topMargin=C.getHeight(100);
		throwcard.setLayoutParams(frm);


		LinearLayout.LayoutParams lin1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lin1.topMargin=C.getHeight(10);

		Score.setLayoutParams(lin1);
		Bet.setLayoutParams(lin1);


		C.SetSize(200, 200);
		CardWidth=C.width;
		CardHeight=C.height;

		// The chips are square: the width is used for both dimensions.
		FrameLayout.LayoutParams frm1= new FrameLayout.LayoutParams(C.width, C.width);

		img_five.setLayoutParams(frm1);
		img_ten.setLayoutParams(frm1);
		img_twenty.setLayoutParams(frm1);
		img_fifty.setLayoutParams(frm1);
		img_hundred.setLayoutParams(frm1);
		//////////////////// For LayoutParams End
	}


	/**
	 * Binds every view, wires the chip labels, chip frames, score, bet, sound and result button to
	 * onClick, and hides the card slots.
	 */
	public void Findviewbyid() {

		throwcard=findViewById(R.id.throwcard);

		Five=findViewById(R.id.five);
		Ten=findViewById(R.id.ten);
		Twenty=findViewById(R.id.twentiy);
		Fifty=findViewById(R.id.fifty);
		Hundred=findViewById(R.id.hundred);
		Score=findViewById(R.id.score);
		Bet=findViewById(R.id.bet);
		Sound=findViewById(R.id.sound);

		matchresult=findViewById(R.id.matchresult);
		layout_score=findViewById(R.id.layout_score);
		Layout_Bet=findViewById(R.id.layout_bet);
		layout_my_card=findViewById(R.id.layout_my_card);

		showresult=findViewById(R.id.showresult);


		img_five=findViewById(R.id.img_five);
		img_ten=findViewById(R.id.img_ten);
		img_twenty=findViewById(R.id.img_twentiy);
		img_fifty=findViewById(R.id.img_fifty);
		img_hundred=findViewById(R.id.img_hundred);

		layout_img_five=findViewById(R.id.layout_five);
		layout_img_ten=findViewById(R.id.layout_ten);
		layout_img_twenty=findViewById(R.id.layout_twentiy);
		layout_img_fifty=findViewById(R.id.layout_fifty);
		layout_img_hundred=findViewById(R.id.layout_hundred);



		showresult.setOnClickListener(this);
		Five.setOnClickListener(this);
		Ten.setOnClickListener(this);
		Twenty.setOnClickListener(this);
		Fifty.setOnClickListener(this);
		Hundred.setOnClickListener(this);
		Score.setOnClickListener(this);
		Bet.setOnClickListener(this);

		Sound.setOnClickListener(this);

		layout_img_five.setOnClickListener(this);
		layout_img_ten.setOnClickListener(this);
		layout_img_twenty.setOnClickListener(this);
		layout_img_fifty.setOnClickListener(this);
		layout_img_hundred.setOnClickListener(this);

		for(int i=0;i<5;i++){

			// Slot ids are looked up by name, so the layout must define my_card1 through my_card5.
			my_card[i]=findViewById(getResources().getIdentifier("my_card" + (i + 1), "id", getPackageName()));
			// Each slot stays hidden until throwCard's animation for that slot ends.
			my_card[i].setVisibility(View.INVISIBLE);
			

		}

		// The same loaded rotation animation is started on each chip image.
		Animation anim=AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotation);
		

		img_five.startAnimation(anim);
		img_ten.startAnimation(anim);
		img_twenty.startAnimation(anim);
		img_fifty.startAnimation(anim);
		img_hundred.startAnimation(anim);
		
		
	}


	private void setFont() {
		// The typeface comes from AppFonts built over the asset manager and is applied to the chip
		// labels, score, bet and result button.
		fonts =new AppFonts(getAssets());

		Five.setTypeface(fonts.PSRegular);
		Ten.setTypeface(fonts.PSRegular);
		Twenty.setTypeface(fonts.PSRegular);
		Fifty.setTypeface(fonts.PSRegular);
		Hundred.setTypeface(fonts.PSRegular);
		Score.setTypeface(fonts.PSRegular);
		Bet.setTypeface(fonts.PSRegular);

		Five.setTypeface(fonts.PSRegular);
		Ten.setTypeface(fonts.PSRegular);
		Twenty.setTypeface(fonts.PSRegular);
		Fifty.setTypeface(fonts.PSRegular);
		Hundred.setTypeface(fonts.PSRegular);

		showresult.setTypeface(fonts.PSRegular);

	}


	private void SettextSize() {

		// Sizes are in pixels. The chip labels end up at the later 60 value, overriding the 40 set
		// here, while Score and Bet keep 40.
		Five.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(40));
		Ten.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(40));
		Twenty.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(40));
		Fifty.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(40));
		Hundred.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(40));
		Score.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(40));
		Bet.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(40));

		Five.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(60));
		Ten.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(60));
		Twenty.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(60));
		Fifty.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(60));
		Hundred.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(60));

		showresult.setTextSize(TypedValue.COMPLEX_UNIT_PX,C.getHeight(60));
	}


	/**
	 * Prepares a round: it rebuilds and shuffles the deck, takes the hand and gives each slot its
	 * face image while hidden. It does not touch counter, so callers reset it.
	 */
	private void Initialize() {

		TotalCard.clear();
		// The result button stays gone until the fifth card has landed.
		showresult.setVisibility(View.GONE);

		Score.setText("Score: "+PreferenceManager.GetScore());

		for(int i=0;i<CardStore.cardString.length;i++){
			TotalCard.add(CardStore.cardString[i]);
		}

		// After the shuffle, indices 0 to 4 form the hand, so the deck must hold at least five
		// entries or get(i) throws.
		Collections.shuffle(TotalCard);
		Current_card.clear();
		for(int i=0;i<5;i++){
			Current_card.add(TotalCard.get(i));
		}

		// *** assign card images, hidden until dealt

		for(int i=0;i<5;i++){

			String c = Current_card.get(i);


			// cardString and CardDefault are parallel arrays: the card's index in one picks its
			// drawable in the other.
			if(Arrays.asList(CardStore.cardString).contains(c)){

				int ind = Arrays.asList(CardStore.cardString).indexOf(c);

				my_card[i].setBackgroundResource(CardStore.CardDefault[ind]);
				my_card[i].setVisibility(View.INVISIBLE);
			}

		}

		layout_score.setVisibility(View.VISIBLE);
		// The card row and the dealing card stay hidden until a bet is placed, and BetAnimation
		// shows the row again.
		layout_my_card.setVisibility(View.GONE);

		throwcard.setVisibility(View.GONE);
	}

	/**
	 * Puts the face of the card at counter onto the dealing card before it flies, so the moving
	 * card matches the slot it lands in.
	 */
	public void SetCardBackground(){
		if(Arrays.asList(CardStore.cardString).contains(Current_card.get(counter))){
			int ind = Arrays.asList(CardStore.cardString).indexOf(Current_card.get(counter));

			throwcard.setBackgroundResource(CardStore.CardDefault[ind]);
		}
	}
	/**
	 * Finds the x position in the window by adding getLeft up the parent chain until the parent is
	 * the root view. For example, left 20 inside a parent at 100 whose parent is the root gives
	 * 120. The result is only meaningful after layout.
	 */
	private int get_Left( View myView ) 
	{
		return myView.getParent() == myView.getRootView() ? myView.getLeft() : myView.getLeft() + get_Left( (View)myView.getParent() ) ; 
	}

	/**
	 * Uses the same parent-chain sum for the top offset.
	 */
	private int get_Top( View myView ) 
	{
		return myView.getParent() == myView.getRootView() ? myView.getTop() : myView.getTop() + get_Top( (View)myView.getParent() ) ; 
	}


	/**
	 * Flies the dealing card to slot j, using the difference of the two window positions as the
	 * offset. For example, from (300,200) to (40,900) the translation is (-260,700). Each
	 * animation end starts the next throw, so the five deals run one after another rather than
	 * together.
	 */
	public void throwCard(final int j){

		int duration=500;

		int fromX= get_Left(throwcard);
		int fromY= get_Top(throwcard);

		int toX= get_Left(my_card[j]);
		int toY= get_Top(my_card[j]);

		// There is no fillAfter, so the view returns to its layout position when the animation
		// ends, ready to carry the next card.
		TranslateAnimation translate = new TranslateAnimation(0, (toX -fromX), 0, (toY - fromY));
		translate.setDuration(duration);
		throwcard.startAnimation(translate);

		translate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// The slot is revealed only after the card has arrived, then counter moves to the
				// next card.
				my_card[j].setVisibility(View.VISIBLE);
				counter++;
				if(counter<5){
					MusicManager.buttonClick();
					SetCardBackground();
					throwCard(counter);
				}else{

					showresult.setVisibility(View.VISIBLE);
					throwcard.setVisibility(View.GONE);

				}
			}
		});

	}

	// ***** for Result Start

	public boolean ShowResult() {
		// The outer test only asks whether some hand exists. The inner chain names the strongest
		// one by checking from the top down: 5,6,7,8,9 all of one suit passes both flush and
		// straight but is named Straight flush. A hand with none of these returns false and leaves
		// ResultText unchanged.
		if(CalculatePair() || CalculateThreeOfKind() || CalculateFourOfKind() || CalculateFlush() || CalculateStraightFlush() || CalculateFullHouse() || CalculateStraight()){
			if(CalculateStraightFlush()){
				ResultText="Straight flush";
			}else if(CalculateFourOfKind()){
				ResultText="Four of a kind";
			}else if(CalculateFullHouse()){
				ResultText="Full house";
			}else if(CalculateFlush()){
				ResultText="Flush";
			}else if(CalculateStraight()){
				ResultText="Straight";
			}else if(CalculateThreeOfKind()){
				ResultText="Three of a kind";
			}else if(CalculatePair()){
				ResultText="pair";
			}
			return true;
		}else{
			return false;
		}
	}

	public boolean CalculateFullHouse() {

		// Current_card_ranks must be sorted first, so a full house can only appear as three equal
		// ranks followed by two, or two followed by three, e.g. 4,4,4,9,9 or 4,4,9,9,9.
		if((Current_card_ranks.get(0)==Current_card_ranks.get(1) && Current_card_ranks.get(1)==Current_card_ranks.get(2)) && Current_card_ranks.get(3)==Current_card_ranks.get(4)){
			return true;
		}else if(Current_card_ranks.get(0)==Current_card_ranks.get(1) && (Current_card_ranks.get(2)==Current_card_ranks.get(3) && Current_card_ranks.get(3)==Current_card_ranks.get(4))){
			return true;
		}
		return false;
	}

	//**** Card Calculation

	public boolean CalculateStraightFlush() {
		// temp stays true unless the rank loop below breaks.
		boolean temp=true;
		// Suit is the part before "-" in each card string; every neighbouring pair must share it,
		// which makes all five cards the same suit. Current_card is unsorted, and suit order does
		// not matter for this check.
		for (int i = 0; i < Current_card.size(); i++) {
			if(i<Current_card.size()-1){
				String Mycard = Current_card.get(i);
				String Nextcard = Current_card.get(i+1);
				// *** splite with Card symbol and Card number
				String[] mycardval = Mycard.split("-");
				String[] Nextcardval = Nextcard.split("-");
				// *** Check Card Symbol
				if (mycardval[0].equalsIgnoreCase(Nextcardval[0])) {

				}else{
					return false;
				}
			}
		}



		// The same consecutive-rank rule as CalculateStraight, applied only after the suit check has
		// passed.
		for (int i = 0; i < Current_card_ranks.size(); i++) {
			if(i<Current_card_ranks.size()-1){
				if((Current_card_ranks.get(i+1)-Current_card_ranks.get(i))==1){
					temp=true;
				}else{
					temp=false;
					break;
				}
			}
		}

		return temp;

	}

	/**
	 * Tests the same two sorted patterns as CalculateFourOfKind: four equal ranks at the low or
	 * high end, with the fifth rank different.
	 */
	public boolean CalculateFiveOfKind() {

		if((Current_card_ranks.get(0)!=Current_card_ranks.get(1)) && ((Current_card_ranks.get(1)==Current_card_ranks.get(2) && Current_card_ranks.get(2)==Current_card_ranks.get(3)) && Current_card_ranks.get(3)==Current_card_ranks.get(4))){
			return true;
		}else if((Current_card_ranks.get(0)==Current_card_ranks.get(1) && (Current_card_ranks.get(1)==Current_card_ranks.get(2) && Current_card_ranks.get(2)==Current_card_ranks.get(3))) && Current_card_ranks.get(3)!=Current_card_ranks.get(4)){
			return true;
		}
		return false;
	}

	/**
	 * In the sorted ranks every neighbour must differ by exactly 1. For example, 3,4,5,6,7 passes,
	 * while 3,4,5,6,8 fails at the last step and break keeps temp false.
	 */
	public boolean CalculateStraight() {

		boolean temp=true;
		for (int i = 0; i < Current_card_ranks.size(); i++) {
			if(i<Current_card_ranks.size()-1){
				if((Current_card_ranks.get(i+1)-Current_card_ranks.get(i))==1){
					temp=true;
				}else{
					temp=false;
					break;
				}
			}
		}

		return temp;
	}

	/**
	 * Compares the suit part of each card with the next, ignoring case. Any mismatch returns
	 * false, so true means all five cards share a suit.
	 */
	public boolean CalculateFlush() {
		for (int i = 0; i < Current_card.size(); i++) {
			if(i<Current_card.size()-1){
				String Mycard = Current_card.get(i);
				String Nextcard = Current_card.get(i+1);
				// *** splite with Card symbol and Card number
				String[] mycardval = Mycard.split("-");
				String[] Nextcardval = Nextcard.split("-");
				// *** Check Card Symbol
				if (mycardval[0].equalsIgnoreCase(Nextcardval[0])) {

				}else{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * In the sorted ranks, four equal values must fill positions 1 to 4 or 0 to 3, with the odd
	 * card at the other end. For example, 2,9,9,9,9 matches the first branch and 9,9,9,9,12 the
	 * second.
	 */
	public boolean CalculateFourOfKind() {

		if((Current_card_ranks.get(0)!=Current_card_ranks.get(1)) && ((Current_card_ranks.get(1)==Current_card_ranks.get(2) && Current_card_ranks.get(2)==Current_card_ranks.get(3)) && Current_card_ranks.get(3)==Current_card_ranks.get(4))){
			return true;
		}else if((Current_card_ranks.get(0)==Current_card_ranks.get(1) && (Current_card_ranks.get(1)==Current_card_ranks.get(2) && Current_card_ranks.get(2)==Current_card_ranks.get(3))) && Current_card_ranks.get(3)!=Current_card_ranks.get(4)){
			return true;
		}
		return false;
	}

	/**
	 * There are three places a triple can sit in sorted ranks: positions 0 to 2, 2 to 4, or 1 to
	 * 3, with each remaining card differing from the triple. For example, 3,7,7,7,10 matches the
	 * third branch. A triple plus a pair fails every branch.
	 */
	public boolean CalculateThreeOfKind() {

		if((Current_card_ranks.get(0)==Current_card_ranks.get(1) && Current_card_ranks.get(1)==Current_card_ranks.get(2))  && (Current_card_ranks.get(2)!=Current_card_ranks.get(3) && Current_card_ranks.get(3)!=Current_card_ranks.get(4))){
			return true;
		}else if((Current_card_ranks.get(0)!=Current_card_ranks.get(1) && Current_card_ranks.get(1)!=Current_card_ranks.get(2))  && (Current_card_ranks.get(2)==Current_card_ranks.get(3) && Current_card_ranks.get(3)==Current_card_ranks.get(4))){
			return true;
		}else if((Current_card_ranks.get(0)!=Current_card_ranks.get(1) && Current_card_ranks.get(1)==Current_card_ranks.get(2))  && (Current_card_ranks.get(2)==Current_card_ranks.get(3) && Current_card_ranks.get(3)!=Current_card_ranks.get(4))){
			return true;
		}
		return false;
	}

	/**
	 * Sorting puts equal ranks side by side, so any equal neighbours mean at least a pair. This
	 * also holds for triples, fours and full houses, which is why ShowResult names a pair last.
	 */
	public boolean CalculatePair() {

		for (int i = 0; i < Current_card_ranks.size(); i++) {
			if(i<Current_card_ranks.size()-1){
				if(Current_card_ranks.get(i)==Current_card_ranks.get(i+1)){
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Shows the dealing card with the face at counter, which is 0 after a reset, and waits 1500 ms
	 * before the first throw.
	 */
	public void startDealingCard(){
		SetCardBackground();
		throwcard.setVisibility(View.VISIBLE);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				throwCard(0);
			}
		}, 1500);
	}

	/**
	 * Moves the chosen chip label onto Bet using the same window-offset method as throwCard. When
	 * it ends, it shows the bet, hides the chip row and starts dealing. The label is animated even
	 * when its frame was tapped.
	 */
	public void BetAnimation(View view ,final int val){

		int duration=500;

		int fromX= get_Left(view);
		int fromY= get_Top(view);

		int toX= get_Left(Bet);
		int toY= get_Top(Bet);

		TranslateAnimation translate = new TranslateAnimation(0, (toX -fromX), 0, (toY - fromY));
		translate.setDuration(duration);
		view.startAnimation(translate);

		translate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				Bet.setText("Bet: "+val);
				layout_score.setVisibility(View.VISIBLE);
				layout_my_card.setVisibility(View.VISIBLE);
				Layout_Bet.setVisibility(View.GONE);
				startDealingCard();
			}
		});

	}

	public void ShowPopup(){

		// Both buttons show the interstitial only when it exists and has loaded, and both reset
		// the stored score to 100.
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
		String text="Game Over Start New Game!";
		dialogBuilder
		.withIcon(getResources().getDrawable(R.drawable.icon))
		.withTitle(getResources().getString(R.string.app_name))
		.withTitleColor("#FFFFFF")
		.withDividerColor("#11000000")
		.withMessage(text)
		.withButton2Text("Exit")
		.withMessageColor("#FFFFFFFF")
		.withDialogColor("#FFE74C3C")
		.withDuration(700)
		.withEffect(Effectstype.Fliph)
		.withButton1Text("New Game")
		.isCancelableOnTouchOutside(true)
		.setButton1Click(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (AppConstants.interstitial != null && AppConstants.interstitial.isLoaded()) {

					AppConstants.interstitial.show();

				}

				// Starting a new game or leaving resets the stored score to 100, here before
				// Initialize writes it to the screen.
				PreferenceManager.SetScore(100);
				Initialize();
				if(matchresult.getAnimation()!=null){
					matchresult.clearAnimation();
				}

				// This is the same reset sequence as after a normal round, so the chip row returns
				// and the next bet starts a fresh deal.
				counter=0;
				matchresult.setVisibility(View.GONE);
				layout_score.setVisibility(View.VISIBLE);
				layout_my_card.setVisibility(View.GONE);
				Layout_Bet.setVisibility(View.VISIBLE);
				throwcard.setVisibility(View.GONE);

				dialogBuilder.dismiss();

			}
		})
		.setButton2Click(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (AppConstants.interstitial != null && AppConstants.interstitial.isLoaded()) {

					AppConstants.interstitial.show();

				}
				PreferenceManager.SetScore(100);
				dialogBuilder.dismiss();
				// finish ends the activity, and onDestroy then shuts down the speech engine.
				finish();
			}
		}).show();


	}

	@Override
	public void onClick(View view) {

		if(view==layout_img_five || view==Five || view==img_five){

			MusicManager.buttonClick();
			CurrentBet=5;
			BetAnimation(Five, CurrentBet);

		}else if(view==layout_img_ten || view==Ten || view==img_ten){

			MusicManager.buttonClick();
			CurrentBet=10;
			BetAnimation(Ten, CurrentBet);

		}else if(view==layout_img_twenty || view==Twenty || view==img_twenty){

			MusicManager.buttonClick();
			CurrentBet=20;
			BetAnimation(Twenty, CurrentBet);

		}else if(view==layout_img_fifty || view==Fifty || view==img_fifty){

			MusicManager.buttonClick();
			CurrentBet=50;
			BetAnimation(Fifty, CurrentBet);

		}else if(view==layout_img_hundred || view==Hundred || view==img_hundred){

			MusicManager.buttonClick();
			CurrentBet=100;
			BetAnimation(Hundred, CurrentBet);

		}else if(view==showresult){

			// Hidden at once, so a hand is scored once; the next deal shows the button again.
			showresult.setVisibility(View.GONE);

			//**** change Card String to int type, taking the number after "-"

			Current_card_ranks.clear();
			for(int i=0;i<Current_card.size();i++){
				String Mycard = Current_card.get(i);
				String[] mycardval = Mycard.split("-");
				// The rank is the integer after "-", and parseInt throws if a card string has no
				// number there.
				Current_card_ranks.add(Integer.parseInt(mycardval[1]));
			}

			//***** Sorting int Array List
			Collections.sort(Current_card_ranks);

			// A recognised hand wins the bet and any other hand loses it. For example, a score of
			// 100 with a bet of 20 becomes 120 or 80.
			if(ShowResult()){

				int val = PreferenceManager.GetScore();
				val = val + CurrentBet;
				PreferenceManager.SetScore(val);

				Score.setText("Score: "+val);
				Bet.setText("Bet: "+0);

				matchresult.setText(ResultText);

				// QUEUE_FLUSH drops any speech still playing, so the new result is heard at once.
				tts.speak(ResultText, TextToSpeech.QUEUE_FLUSH, null);

			}else{

				int val = PreferenceManager.GetScore();
				val = val - CurrentBet;
				PreferenceManager.SetScore(val);

				Score.setText("Score: "+val);
				Bet.setText("Bet: "+0);
				matchresult.setText("Not Match");

				tts.speak("Not Match", TextToSpeech.QUEUE_FLUSH, null);
			}



			//**** for text Show animation
			matchresult.setVisibility(View.VISIBLE);
			// Grows the text 2.5 times about its centre over one second. fillAfter keeps it
			// enlarged until the reset clears the animation.
			ScaleAnimation anim = new ScaleAnimation(1f, 2.5f, 1f, 2.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			anim.setFillAfter(true);
			anim.setDuration(1000);
			matchresult.startAnimation(anim);


			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					// *** ** check Score ! if Score Less Than 1 
					// Show New Game Popup

					if(PreferenceManager.GetScore()<1){
						// A score below 1 ends the game, for example 5 minus a bet of 20 gives
						// -15.
						ShowPopup();
					}else{

						// The ad counter cycles 0, 1, 2 and wraps at 3. The ad is tried when the
						// counter reads 0, so rounds with counter 1 and 2 skip it.
						if(PreferenceManager.GetViewAdCounter()==0){
							if (AppConstants.interstitial != null && AppConstants.interstitial.isLoaded()) {

								AppConstants.interstitial.show();

							}
						}

						int val = PreferenceManager.GetViewAdCounter();
						val++;
						PreferenceManager.SetViewAdCounter(val);

						//*** ** show the ad once every three rounds
						if(val==3){
							PreferenceManager.SetViewAdCounter(0);
						}

						// Initialize reshuffles and deals new cards. counter is reset to 0 so the
						// next deal starts again at my_card[0].
						Initialize();
						if(matchresult.getAnimation()!=null){
							matchresult.clearAnimation();
						}
						counter=0;
						matchresult.setVisibility(View.GONE);
						layout_score.setVisibility(View.VISIBLE);
						layout_my_card.setVisibility(View.GONE);
						Layout_Bet.setVisibility(View.VISIBLE);
						throwcard.setVisibility(View.GONE);

					}

				}
			});

		} 
	}


	@Override
	public void onInit(int status) {
		// A progress listener is attached only when the engine starts successfully, and its onDone
		// just logs. On failure only an error is logged.
		if (status == TextToSpeech.SUCCESS) {
			tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

				@Override
				public void onStart(String utteranceId) {
				}

				@Override
				public void onError(String utteranceId) {
				}

				@Override
				public void onDone(String utteranceId) {
					Log.d("MainActivity", "TTS finished");
				}
			});


		} else {

			Log.e("MainActivity", "Initilization Failed!");
		}
	}

	@Override
	public void onUtteranceCompleted(String utteranceId) {

	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine before the activity is torn down.
		tts.shutdown();
		super.onDestroy();
	}


}
