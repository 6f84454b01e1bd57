/*
 * Inflates the progress row layout through data binding and binds its item with the generic
 * setVariable call instead of the typed setter. It then checks that the title and subtitle show
 * the item's texts.
 */
package com.lorrania.mva10.framework.databinding;

import static org.junit.Assert.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent;
import it.vodafone.my190.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(HostRunner.class)
public class ProductSelectorItemProgressContentItemBindingTest {

  /** A progress row bound the generic way, by its item variable's id, shows that item. */
  @Test public void aRowBoundByItsItemVariableShowsTheItem() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ProductSelectorItemProgressContentItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(),
        R.layout.product_selector_item_progress_content_item, null, false);

    // setVariable returns true only when the layout declares a variable with that BR id, so this
    // also proves the layout still has its item variable. The model's second and third strings are
    // expected as title and subtitle.
    assertTrue(row.setVariable(BR.item, new ProgressDataContent.Model.ItemModel("", "5 GB", "of 10 GB", 50)));
    // Bindings are applied lazily, so they are executed before the texts are read.
    row.executePendingBindings();
    assertEquals("5 GB", row.title.getText().toString());
    assertEquals("of 10 GB", row.subtitle.getText().toString());
  }
}
