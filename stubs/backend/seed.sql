-- Seed of the back-end stand-in (stubs/backend/server.py): schema and fixed rows.
-- Tickets and notifications are made at start from a fixed random seed (server.py).
CREATE TABLE users (id INTEGER PRIMARY KEY, email TEXT UNIQUE, password TEXT, name TEXT,
  currency_mask TEXT, secondary_mask TEXT, number_format TEXT);
CREATE TABLE tokens (token TEXT PRIMARY KEY, user_id INTEGER, created REAL);
CREATE TABLE branches (id INTEGER PRIMARY KEY, user_id INTEGER, descript TEXT, currency TEXT,
  secondary_currency TEXT, conversion REAL);
CREATE TABLE tickets (id INTEGER PRIMARY KEY, branch_id INTEGER, day TEXT, hour INTEGER,
  customers INTEGER, net REAL, tax REAL, tendered REAL, category TEXT, payment TEXT, voided INTEGER);
CREATE TABLE settings (id TEXT PRIMARY KEY, stringvalue TEXT);
CREATE TABLE reports (id INTEGER PRIMARY KEY, category TEXT, icon TEXT, name TEXT, description TEXT,
  viewtypes TEXT, endpoint TEXT, parameters TEXT, dimension TEXT);
CREATE TABLE notifications (id INTEGER PRIMARY KEY, user_id INTEGER, branch_id INTEGER, day TEXT,
  group_id INTEGER, group_name TEXT, type_id INTEGER, type_name TEXT, picture TEXT, status INTEGER, text TEXT);

INSERT INTO users VALUES (1, 'owner@example.com', 'secret1', 'Olivia Owner', '#,##0.00', '#,##0.00', '#,###');
INSERT INTO users VALUES (2, 'new@example.com', 'secret2', 'Nick New', '#,##0.00', '#,##0.00', '#,###');

INSERT INTO branches VALUES (12, 1, 'Harbour Street', 'USD', 'EUR', 1.08);
INSERT INTO branches VALUES (15, 1, 'Market Square', 'USD', 'EUR', 1.08);
INSERT INTO branches VALUES (21, 1, 'Old Town', 'EUR', 'USD', 0.93);

INSERT INTO settings VALUES ('android.minappversion', '1.0.20');
INSERT INTO settings VALUES ('android.appversion', '1.0.28');
INSERT INTO settings VALUES ('token.lifetime.seconds', '86400');

INSERT INTO reports VALUES (1, 'Sales', 'sales', 'total sales', 'Sales tax excluded over a period',
  '[{"viewtype":"value"}]', 'getSalesTotal',
  '[{"paramname":"RESTID","paramcaption":"Branch","paramtype":"RESTID","paramformat":""},{"paramname":"FromDate","paramcaption":"From","paramtype":"DATE","paramformat":"yyyyMMdd"},{"paramname":"ToDate","paramcaption":"To","paramtype":"DATE","paramformat":"yyyyMMdd"}]', '1');
INSERT INTO reports VALUES (2, 'Sales', 'category', 'sales by category', 'Sales of one branch by category over a period',
  '[{"viewtype":"pie"},{"viewtype":"bar"}]', 'getSalesByCategory',
  '[{"paramname":"RESTID","paramcaption":"Branch","paramtype":"RESTID","paramformat":""},{"paramname":"FromDate","paramcaption":"From","paramtype":"DATE","paramformat":"yyyyMMdd"},{"paramname":"ToDate","paramcaption":"To","paramtype":"DATE","paramformat":"yyyyMMdd"}]', '2');
INSERT INTO reports VALUES (3, 'Sales', 'hour', 'sales by hour', 'Sales of one branch by hour on a date',
  '[{"viewtype":"pie"},{"viewtype":"bar"}]', 'getSalesByHour',
  '[{"paramname":"RESTID","paramcaption":"Branch","paramtype":"RESTID","paramformat":""},{"paramname":"Date","paramcaption":"Date","paramtype":"DATE","paramformat":"yyyyMMdd"}]', '2');
INSERT INTO reports VALUES (4, 'Payments', 'payment', 'payments by branch', 'Tendered amounts by payment type, one set per branch',
  '[{"viewtype":"bar"}]', 'getPaymentsByBranch',
  '[{"paramname":"RESTID","paramcaption":"Branches","paramtype":"RESTIDS","paramformat":""},{"paramname":"FromDate","paramcaption":"From","paramtype":"DATE","paramformat":"yyyyMMdd"},{"paramname":"ToDate","paramcaption":"To","paramtype":"DATE","paramformat":"yyyyMMdd"}]', '3');
