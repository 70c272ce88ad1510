// Local replacement of the app's REST API (development and tests): store (categories, items,
// stock), purchases and their filters, receipts, vouchers, subscription payments (in-app), cards
// kept on the subscription, subscriptions, calendar (iCal) tokens, agreements.
// Card authorisation is the card-payment service's job: the server takes an in-app payment only once the member
// confirmed it with the bank there (which only test support can say here: __test/payment_authenticated).
'use strict';

module.exports = A => {
  const { db, route, fail, must, find, page, V, NULL, ymd, addDays, day10, norm, nid, notify, esc, htmlPage, fmtDT } = A;
  const live = list => list.filter(x => !x.removed);
  const METHODS = { cash: 'Efectivo', credit_card: 'Tarjeta', debit: 'Domiciliación', deposit: 'Depósito', inapp: 'Pago en la app' };
  const byItem = (a, b) => b.highlighted - a.highlighted || a.name.localeCompare(b.name, 'es') || a.id - b.id;
  const byNew = (a, b) => b.created_at - a.created_at || b.id - a.id;
  const money = n => (+n).toFixed(2);
  const needsAction = card => ['3155', '3184', '3220'].includes(card.last4); // cards whose bank asks to confirm (3-D Secure)

  function newPurchase(sub, bbId, o) {
    const p = norm({ id: nid(db.purchases), suscription_id: sub.id, branch_building_id: bbId, quantity: 1, valid_from: ymd(),
      currency_symbol: '€', currency_code: 'EUR', is_refunded: false, paid_at: null, tokens_count: 0, ...o });
    db.purchases.push(p);
    return p;
  }
  function markPaid(pay, p) {
    const now = new Date();
    Object.assign(pay, { paid: true, paid_at: now, updated_at: now, _dismissed: false });
    Object.assign(p, { paid_at: now, updated_at: now });
    notify(A.userOfSub(p.suscription_id), 'purchase', `Pago completado: ${p.caption_cache} (${money(p.final_price)} €).`, 'Purchase', p.id,
      find(db.subs, p.suscription_id).center_id);
  }
  function myPurchase(c) {
    const p = must(db.purchases, c.p.id, 'La compra');
    A.mySub(c, p.suscription_id);
    return p;
  }
  function myPayment(c) {
    const pay = must(db.payments, c.p.id, 'El pago');
    A.mySub(c, pay.suscription_id);
    return pay;
  }

  route('GET', 'center_items/:id', '', c => must(db.items, c.p.id, 'El artículo'));
  route('GET', 'branch_buildings/:id/center_items', '', c => {
    const bb = must(db.bbs, c.p.id, 'El centro');
    return page(live(db.items).filter(i => i.branch_building_id === bb.id), c.q, byItem, db.items);
  });
  route('GET', 'branch_buildings/:id/center_item_categories', '', c => {
    const bb = must(db.bbs, c.p.id, 'El centro');
    return live(db.categories).filter(k => k.branch_building_id === bb.id);
  });
  route('GET', 'center_item_categories/:id', '', c => must(db.categories, c.p.id, 'La categoría'));
  route('GET', 'center_item_categories/:id/center_items', '', c => {
    const k = must(db.categories, c.p.id, 'La categoría');
    return page(live(db.items).filter(i => i.center_category_id === k.id), c.q, byItem, db.items);
  });

  route('POST', 'center_items/:id/purchase', 'auth', c => { // pays with the card on the subscription and lowers stock
    const it = must(db.items, c.p.id, 'El artículo'), bb = find(db.bbs, it.branch_building_id);
    if (it.removed) fail(404, 'not_found', 'El artículo no existe.');
    const sub = A.subIn(c.user, bb.center_id) || fail(422, null, 'Date de alta en el centro para poder comprar.');
    if (it.stock != null && it.stock <= 0) fail(422, null, 'Este artículo está agotado.');
    const card = A.cardOf(sub);
    if (!card) fail(400, null, 'Añade una tarjeta para poder pagar.', { payment_method_error: true });
    const p = newPurchase(sub, bb.id, { payment_method: 'credit_card', final_price: money(it.prepay_price), caption_cache: it.name,
      vat: it.vat, currency_code: it.currency_code || 'EUR', resource_type: 'CenterItem', resource_id: it.id });
    if (it.stock != null) it.stock--;
    it.updated_at = new Date();
    const pay = A.newPayment(p);
    if (needsAction(card)) {
      notify(c.user.id, 'pay_in_app_action_required', `Tu banco pide confirmar el pago de ${it.name}.`, 'SuscriptionPayment', pay.id, bb.center_id);
      fail(400, null, 'Tu banco pide que confirmes el pago.', { payment_method_error: true, suscription_payment: { ...pay, status_message: 'requires_action' } });
    }
    markPaid(pay, p);
    return V.purchase(p);
  });

  route('POST', 'vouchers/:id/purchase', 'auth', c => { // buys an in-app voucher; its payment stays pending until the app reports it
    const v = must(db.vouchers, c.p.id, 'El bono'), bb = find(db.bbs, v._branch_building_id);
    const a = A.admissionById(String(c.f.admission_id || '')) || fail(422, null, 'Indica la sesión para la que compras el bono.');
    const act = find(db.activities, a.activity_id);
    if (find(db.bbs, a.branch_building_id).center_id !== bb.center_id || !act._tokens_types.includes(v.tokens_type_id)) {
      fail(422, null, 'Este bono no sirve para esa sesión.');
    }
    const sub = A.subIn(c.user, bb.center_id) || fail(422, null, 'Date de alta en el centro para poder comprar.');
    const tt = find(db.tokenTypes, v.tokens_type_id);
    const p = newPurchase(sub, bb.id, { payment_method: 'inapp', final_price: v.prepay_price, caption_cache: v.caption_for_customers,
      tokens_type_id: tt.id, tokens_type_caption: tt.caption_for_customers, tokens_count: v._tokens_count,
      end_of_term_at: addDays(ymd(), v._valid_days), vat: '21', resource_type: 'InAppVoucher', resource_id: v.id });
    const pay = A.newPayment(p);
    notify(c.user.id, 'pay_in_app', `Tienes un pago pendiente: ${p.caption_cache} (${money(p.final_price)} €).`, 'SuscriptionPayment', pay.id, bb.center_id);
    return V.purchase(p);
  });

  route('GET', 'purchases/:id', 'auth', c => V.purchase(myPurchase(c)));
  route('GET', 'purchases/:id/suscription_payment', 'auth', c => {
    const p = myPurchase(c);
    return db.payments.find(x => x.resource_type === 'Purchase' && x.resource_id === p.id) || fail(404, 'not_found', 'Esta compra no tiene pago en la app.');
  });
  route('GET', 'purchases/:id/receipt', 'auth', c => {
    const p = myPurchase(c), bb = find(db.bbs, p.branch_building_id), sub = find(db.subs, p.suscription_id);
    if (!p.paid_at) fail(422, null, 'El recibo estará disponible cuando se complete el pago.');
    const vat = +p.vat || 0, base = +p.final_price / (1 + vat / 100);
    return { body: htmlPage(`Recibo ${p.id}`, `<h1>Recibo nº ${p.id}</h1><p>${esc(bb.invoice_name || bb.name)}<br>${esc(bb.invoice_vat_number || '')}` +
      `<br>${esc(bb.address)}</p><p>Cliente: ${esc(sub.name)} ${esc(sub.surname)}</p><table border="1" cellpadding="4">` +
      `<tr><th>Concepto</th><th>Cantidad</th><th>Base</th><th>IVA ${vat}%</th><th>Total</th></tr><tr><td>${esc(p.caption_cache)}</td>` +
      `<td>${p.quantity}</td><td>${money(base)} €</td><td>${money(+p.final_price - base)} €</td><td>${money(p.final_price)} €</td></tr></table>` +
      `<p>Pagado el ${fmtDT(p.paid_at).slice(0, 10)} · ${METHODS[p.payment_method] || p.payment_method}</p>`) };
  });

  const purchasesOf = c => db.purchases.filter(p => p.suscription_id === A.mySub(c, c.p.id).id);
  const pagedPurchases = (path, filter) => route('GET', `suscriptions/:id/${path}`, 'auth', c => {
    const all = purchasesOf(c);
    if (c.q.payment_method && !METHODS[c.q.payment_method]) fail(422, null, 'Método de pago desconocido.');
    return page(all.filter(p => filter(p, c)), c.q, byNew, all).map(V.purchase);
  });
  pagedPurchases('purchases', (p, c) => !c.q.payment_method || p.payment_method === c.q.payment_method);
  pagedPurchases('purchases/others_pending', p => !p.paid_at && p.payment_method !== 'inapp');
  pagedPurchases('purchases/debits', p => p.payment_method === 'debit');
  pagedPurchases('purchases/autopurchases', p => !!p.autopurchase_at_end_of_term);
  route('GET', 'suscriptions/:id/purchases/available_or_in_use', 'auth', c => purchasesOf(c).map(V.purchase).filter(p => {
    const d = p.per_token_type_availability_dates[0];
    return d && !p.is_refunded && (d.availability_dates[0].available_tokens_count > 0 || d.availability_dates[0].used_tokens_count > 0);
  }).sort(byNew));

  route('GET', 'suscriptions/:id/suscription_payments', 'auth', c => {
    const sub = A.mySub(c, c.p.id);
    return page(db.payments.filter(x => x.suscription_id === sub.id), c.q, byNew);
  });
  route('GET', 'suscription_payments/:id', 'auth', c => myPayment(c));
  route('PUT', 'suscription_payments/:id/accept_in_app', 'auth', c => { // the app reports the payment as authorised
    const pay = myPayment(c), p = find(db.purchases, pay.resource_id);
    if (pay.paid) return pay;
    if (pay.refunded_at) fail(422, null, 'Este pago se ha devuelto.');
    if (!A.cardOf(find(db.subs, pay.suscription_id))) fail(400, null, 'Añade una tarjeta para poder pagar.', { payment_method_error: true, suscription_payment: pay });
    if (!pay._authenticated) { // the card-payment service takes only payments the member confirmed with the bank
      fail(400, null, 'Tu banco pide que confirmes el pago.', { payment_method_error: true, suscription_payment: { ...pay, status_message: 'requires_action' } });
    }
    markPaid(pay, p);
    return pay;
  });
  // Test support, never called by the app: the member confirmed the payment with the bank at the card-payment
  // service, which no stand-in here reaches (the app's stand-in answers "not confirmed" unless a test switches it).
  route('POST', '__test/payment_authenticated', '', c => {
    const pay = must(db.payments, String(c.q.id || c.f.id || ''), 'El pago');
    pay._authenticated = true;
    return pay;
  });
  route('PUT', 'suscription_payments/:id/dismiss_in_app', 'auth', c => { // the app reports the member put it off
    const pay = myPayment(c);
    if (pay.paid) fail(422, null, 'Este pago ya está hecho.');
    Object.assign(pay, { _dismissed: true, updated_at: new Date() });
    find(db.purchases, pay.resource_id)._dismissed = true;
  });

  route('GET', 'suscriptions/:id/payment_method', 'auth', c => A.cardOf(A.mySub(c, c.p.id)) || NULL);
  route('POST', 'suscriptions/:id/payment_methods', 'auth', c => { // card_object: the card-payment service's method, JSON (maybe encoded twice)
    const sub = A.mySub(c, c.p.id);
    let o = c.f['payment_method[card_object]'];
    try { o = JSON.parse(o); if (typeof o === 'string') o = JSON.parse(o); } catch { o = null; }
    const k = o && o.card;
    if (!k || !/^\d{4}$/.test(String(k.last4))) fail(422, null, 'Los datos de la tarjeta no son válidos.');
    const now = new Date();
    if (+k.expiryYear < now.getFullYear() || (+k.expiryYear === now.getFullYear() && +k.expiryMonth < now.getMonth() + 1)) {
      fail(422, null, 'La tarjeta está caducada.');
    }
    for (const old of db.cards) if (old.owner_id === sub.id && !old.removed) Object.assign(old, { removed: true, updated_at: now });
    const card = norm({ id: nid(db.cards), last4: String(k.last4), expire_year: String(k.expiryYear), expire_month: String(k.expiryMonth),
      brand: k.brand || null, holder: `${sub.name || ''} ${sub.surname || ''}`.trim(), owner_id: sub.id, removed: false, _method: o.id });
    db.cards.push(card);
    return card;
  });
  route('DELETE', 'payment_methods/:id', 'auth', c => {
    const card = must(db.cards, c.p.id, 'La tarjeta');
    A.mySub(c, card.owner_id);
    return Object.assign(card, { removed: true, updated_at: new Date() });
  });

  route('GET', 'suscriptions/:id', 'auth', c => A.mySub(c, c.p.id));
  route('POST', 'branch_buildings/:id/suscriptions', 'auth', c => {
    const bb = must(db.bbs, c.p.id, 'El centro'), center = find(db.centers, bb.center_id), f = c.f;
    const v = k => (f[`suscription[${k}]`] || '').trim() || null;
    if (!bb.allow_app_signup || !center.module_signup) fail(403, 'forbidden', 'Este centro no admite altas desde la app.');
    if (A.subIn(c.user, center.id)) fail(422, null, 'Ya eres socio de este centro.');
    if (!v('name')) fail(422, null, 'El nombre es obligatorio.');
    if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(v('email') || '')) fail(422, null, 'Introduce un e-mail válido.');
    if (!v('phone')) fail(422, null, 'El teléfono es obligatorio.');
    const birthday = v('birthday') && day10(v('birthday'));
    if (v('birthday') && !birthday) fail(422, null, 'La fecha de nacimiento no es válida.');
    const key = f['user[avatar_direct_upload_key]'], avatar = key ? A.uploadedAvatar(key) : c.user.avatar_variants || null;
    if (key) c.user.avatar_variants = avatar;
    const sub = norm({ id: nid(db.subs), center_id: center.id, user_id: c.user.id, removed: false, branch_building_id: bb.id,
      avatar_variants: avatar, name: v('name'), surname: v('surname'), phone: v('phone'), birthday, email: v('email'),
      _gender: v('gender'), _signup_details: v('signup_details') });
    db.subs.push(sub);
    A.addSettings(sub);
    notify(c.user.id, 'new_user_welcome', `¡Te damos la bienvenida a ${center.name}!`, null, null, center.id);
    return sub;
  });

  const icalOut = (c, t) => ({ id: t.id, url: `${c.base.replace(/^http/, 'webcal')}/ical/${t._token}.ics` });
  route('GET', 'suscriptions/:id/ical_tokens', 'auth', c => {
    const t = db.icals.find(x => x.suscription_id === A.mySub(c, c.p.id).id);
    return t ? icalOut(c, t) : NULL;
  });
  route('POST', 'suscriptions/:id/ical_tokens', 'auth', c => {
    const sub = A.mySub(c, c.p.id);
    let t = db.icals.find(x => x.suscription_id === sub.id);
    if (!t) db.icals.push(t = { id: nid(db.icals), suscription_id: sub.id, _token: A.rand(16) });
    return icalOut(c, t);
  });
  route('DELETE', 'ical_tokens/:id', 'auth', c => {
    const t = must(db.icals, c.p.id, 'El calendario');
    A.mySub(c, t.suscription_id);
    db.icals.splice(db.icals.indexOf(t), 1);
  });

  route('GET', 'suscriptions/:id/subscription_agreements', 'auth', c => {
    const sub = A.mySub(c, c.p.id);
    return live(db.agreements).filter(a => a.suscription_id === sub.id);
  });
  route('GET', 'subscription_agreements/:id', 'auth', c => {
    const a = must(db.agreements, c.p.id, 'El documento');
    A.mySub(c, a.suscription_id);
    return a;
  });
};
