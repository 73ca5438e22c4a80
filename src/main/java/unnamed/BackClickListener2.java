/*
 * Routes a click on the title bar's left text to the owning fragment's goBack.
 */
package unnamed;

import android.view.View;

class BackClickListener2 implements View.OnClickListener{
    final TitledFragment owner;
    BackClickListener2(TitledFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.goBack();
    }
}
