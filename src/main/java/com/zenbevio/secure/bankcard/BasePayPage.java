/*
 * Base for pages hosted inside a BaseActivity. Subclasses implement the lifecycle and key hooks,
 * and the helpers pass title, content, window flags, progress, dialogs and navigation on to the
 * activity. setActivity must be called before onCreate or any helper, because each helper uses
 * activity directly.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.BankItem;

public abstract class BasePayPage {
	/**
	 * Null until setActivity runs.
	 */
	public BaseActivity activity;

	public void setTitle(CharSequence title){
		activity.setTitle(title);
	}

	public abstract void onCreate(Bundle savedInstanceState);

	public void onRestart(){}

	public void onResume(){}

	public void onIndexChanged(int index){}

	public void onEnter(){}

	public boolean onKeyEvent(int keyCode, KeyEvent event){
		return onKeyDown(keyCode, event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event){
		return false;
	}

	public void onBackPressed(){
		finishActivity();
	}

	public void onStop(){}

	public void onPause(){}

	public void onDestroy(){
		dismissDialogs();
	}

	public void dismissDialogs(){}

	public void onTextChanged(Editable editable){}

	public void onRestoreState(Bundle savedInstanceState){
		restoreBankNo(savedInstanceState);
	}

	public void restoreBankNo(Bundle savedInstanceState){}

	public void setActivity(BaseActivity activity){
		this.activity = activity;
	}

	public void setContentView(View view){
		activity.setContentView(view);
	}

	public void finishActivity(){
		activity.finish();
	}

	public void setWindowFlag(int flag){
		activity.setWindowFlag(flag);
	}

	public void setBackground(Drawable background){
		activity.setBackground(background);
	}

	protected void setProgressVisible(boolean visible){
		activity.setProgressVisible(visible);
	}

	public void dismissDialog(){
		activity.dismissDialog();
	}

	/**
	 * Searches the activity window, so only views added through setContentView are found.
	 */
	public View findViewById2(int id){
		return activity.getWindow().findViewById(id);
	}

	public View findView(int id){
		return findViewById2(id);
	}

	public void launch(Intent intent){
		startPage(intent);
	}

	public void finishPage(){
		finishActivity();
	}

	/** Shows or hides the back button of the page's title bar (widget.TitleView), if it has one. */
	public void setBackVisibility(int visibility){
		View back = findViewById2(res.IdRes.titleBack);
		if (back != null) back.setVisibility(visibility);
	}

	public void setCloseVisible(boolean visible){
		View close = findViewById2(res.IdRes.titleClose);
		if (close != null) close.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void startPageForResult(Intent intent, int request){
		activity.startActivityForResult(intent, request);
	}

	public void startPage(Intent intent){
		activity.startActivity(intent);
	}

	public abstract void onActivityResult(int request, int result, Intent data);

	public void onAfterEdit(Editable editable){}

	public void onBeforeEdit(Editable editable){}

	/**
	 * Returns null unless a subclass overrides it.
	 */
	public BankItem getBankItem(){
		return null;
	}

}
