package bq.lm.com.component_base.webview;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies WebAcitivity's route extra into its field, in the form of the other injectors.
 */
public class WebAcitivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    WebAcitivity substitute = (WebAcitivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
